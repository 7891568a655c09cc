/*
 * Process-wide singleton that fans each live single heart-rate reading out to listeners. Callers
 * register a callback, and notify hands the same DayHrEntity to every callback registered at that
 * moment, synchronously on the caller's thread; registering the same callback twice has no effect.
 */
package com.mitario.walkfit.databaseMoudle.hr;

import java.util.HashSet;

/**
 * describe:接受实时单次测量的数据
 */
public class HrMeasureDataHelper {
    private static final HrMeasureDataHelper ourInstance = new HrMeasureDataHelper();
    private HashSet<HrMeasureDataCallback> callbackHashSet = new HashSet<>();

    public static HrMeasureDataHelper getInstance() {
        return ourInstance;
    }

    private HrMeasureDataHelper() {
    }

    public void registerCallback(HrMeasureDataCallback callback) {
        if (!callbackHashSet.contains(callback)) {
            callbackHashSet.add(callback);
        }
    }

    public void unRegisterCallback(HrMeasureDataCallback callback) {
        if (callbackHashSet.contains(callback)) {
            callbackHashSet.remove(callback);
        }
    }

    public void notify(DayHrEntity dayHrEntity) {
        // Delivery order follows HashSet iteration and is unspecified. A callback must not
        // register or unregister during this loop, or the iterator throws
        // ConcurrentModificationException.
        for (HrMeasureDataCallback callback : callbackHashSet) {
            callback.onMeasureResult(dayHrEntity);
        }
    }

    public interface HrMeasureDataCallback {
        void onMeasureResult(DayHrEntity dayHrEntity);
    }
}
