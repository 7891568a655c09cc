/*
 * Process-wide registry that passes each blood measurement to every registered listener. Callers
 * register a callback, notify hands a DayBloodEntity to each callback in HashSet order, and
 * unregister removes it again.
 */
package com.mitario.walkfit.databaseMoudle.blood;

import java.util.HashSet;

public class BloodMeasureDataHelper {

    private static final BloodMeasureDataHelper ourInstance = new BloodMeasureDataHelper();

    /**
     * A set, so a callback registered twice is held once; callbacks must not register or
     * unregister from inside onMeasureResult, because the set is being iterated during notify.
     */
    private HashSet<BloodMeasureDataCallback> callbackHashSet = new HashSet<>();

    public static BloodMeasureDataHelper getInstance() {
        return ourInstance;
    }

    private BloodMeasureDataHelper() {
    }

    public void registerCallback(BloodMeasureDataCallback callback) {
        if (!callbackHashSet.contains(callback)) {
            callbackHashSet.add(callback);
        }
    }

    public void unRegisterCallback(BloodMeasureDataCallback callback) {
        if (callbackHashSet.contains(callback)) {
            callbackHashSet.remove(callback);
        }
    }

    public void notify(DayBloodEntity data) {
        for (BloodMeasureDataCallback callback : callbackHashSet) {
            callback.onMeasureResult(data);
        }
    }

    public interface BloodMeasureDataCallback {
        public void onMeasureResult(DayBloodEntity data);
    }
}
