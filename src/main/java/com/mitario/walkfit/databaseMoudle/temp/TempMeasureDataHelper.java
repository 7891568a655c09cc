/*
 * Process-wide singleton that passes each temperature measurement to registered listeners.
 * Listeners register and unregister themselves, and notify calls onMeasureResult on each one, in
 * HashSet order, on the caller's thread.
 */
package com.mitario.walkfit.databaseMoudle.temp;

import java.util.HashSet;

public class TempMeasureDataHelper {
    private HashSet<TempMeasureDataCallback> callbackHashSet;

    public static TempMeasureDataHelper getInstance() {
        return ourInstance;
    }

    private static final TempMeasureDataHelper ourInstance = new TempMeasureDataHelper();

    private TempMeasureDataHelper() {
        callbackHashSet = new HashSet<>();
    }

    /**
     * The HashSet makes a repeated registration a no-op.
     */
    public void registerCallback(TempMeasureDataCallback callback) {
        if (!callbackHashSet.contains(callback)) {
            callbackHashSet.add(callback);
        }
    }


    public void unRegisterCallback(TempMeasureDataCallback callback) {
        if (callbackHashSet.contains(callback)) {
            callbackHashSet.remove(callback);
        }
    }


    /**
     * A callback must not register or unregister during this loop, because changing a HashSet
     * while iterating it throws ConcurrentModificationException.
     */
    public void notify(DayTempEntity dayTempEntity) {
        for (TempMeasureDataCallback tempMeasureDataCallback : callbackHashSet) {
            tempMeasureDataCallback.onMeasureResult(dayTempEntity);
        }
    }


    public interface TempMeasureDataCallback {
        void onMeasureResult(DayTempEntity dayTempEntity);
    }

}
