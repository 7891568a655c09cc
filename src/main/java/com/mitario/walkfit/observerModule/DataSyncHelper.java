/*
 * Process-wide observer hub for data sync. Listeners register on the single shared instance, and
 * notifySyncSuccess calls each registered listener with the integer type code that finished; the
 * TYPE_ constants are those codes. Listeners are held in a HashSet until they are unregistered, so
 * a listener that is never removed stays reachable from this static instance.
 */
package com.mitario.walkfit.observerModule;

import java.util.HashSet;

public class DataSyncHelper {

    public static final int TYPE_STEP = 1;
    public static final int TYPE_SLEEP = 2;
    public static final int TYPE_HR = 3;
    public static final int TYPE_SPORT = 4;
    public static final int TYPE_BLOOD = 5;
    public static final int TYPE_OX = 8;
    public static final int TYPE_TEMP = 6;
    public static final int TYPE_TARGET = 9;
    public static final int TYPE_UNIT = 7;

    private static final DataSyncHelper ourInstance = new DataSyncHelper();

    public static DataSyncHelper getInstance() {
        return ourInstance;
    }

    private DataSyncHelper() {
    }

    // 存储监听器。
    private HashSet<DataSyncListener> dataSyncListenerHashSet = new HashSet<>();

    /**
     * 注册一个观察者。
     */
    public void registerListener(DataSyncListener listener) {
        // The contains check makes a second registration of the same listener a no-op.
        if (dataSyncListenerHashSet.contains(listener)) {
            return;
        }
        dataSyncListenerHashSet.add(listener);
    }

    /**
     * 取消观察者。
     */
    public void unRegisterListener(DataSyncListener listener) {
        if (dataSyncListenerHashSet.contains(listener)) {
            dataSyncListenerHashSet.remove(listener);
        }
    }

    public void notifySyncSuccess(int dataType) {
        // HashSet order is not defined, so listeners must not rely on call order, and a callback
        // that registers or unregisters during this loop changes the set while it is being
        // iterated.
        for (DataSyncListener syncListener : dataSyncListenerHashSet) {
            syncListener.onDataSyncSuccess(dataType);
        }
    }


    public interface DataSyncListener {
        /**
         * 当数据同步成功后通知该接口。
         *
         * @param dataType 数据类型
         */
        void onDataSyncSuccess(int dataType);
    }

}
