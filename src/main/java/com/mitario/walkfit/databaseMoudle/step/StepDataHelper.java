/*
 * Keeps one process-wide set of listeners for step data and pushes two kinds of events to every
 * registered listener. A listener registers once, and then receives each current-total record
 * through onCurrentTotalData and each bare minute-list signal through onGet15MinuteDataList until
 * it unregisters. Notification runs on the caller's thread.
 */
package com.mitario.walkfit.databaseMoudle.step;

import java.util.HashSet;

/**
 * 步数数据推送回调
 */
public class StepDataHelper {
    private static final StepDataHelper ourInstance = new StepDataHelper();

    public static StepDataHelper getInstance() {
        return ourInstance;
    }

    /**
     * A HashSet uses equals and hashCode to drop duplicates, and it gives no fixed delivery order.
     * The notify loops walk this live set, so a callback that registers or unregisters from inside
     * a notification changes the set while it is being iterated.
     */
    private HashSet<StepDataCallback> stepDataCallbacks = new HashSet<>();

    private StepDataHelper() {}

    /**
     * @param stepDataCallback 注册数据回调
     */
    public void registerCallback(StepDataCallback stepDataCallback) {
        if (!stepDataCallbacks.contains(stepDataCallback)) {
            stepDataCallbacks.add(stepDataCallback);
        }
    }

    /**
     * @param stepDataCallback 监听的数据回调取消注册
     */
    public void unRegisterCallback(StepDataCallback stepDataCallback) {
        if (stepDataCallbacks.contains(stepDataCallback)) {
            stepDataCallbacks.remove(stepDataCallback);
        }
    }

    public void notifyCurrentTotalData(DayStepEntity currentTotalData) {
        // The same record object goes to each listener in turn. A listener that changes it affects
        // what later listeners see.
        for (StepDataCallback stepDataCallback : stepDataCallbacks) {
            stepDataCallback.onCurrentTotalData(currentTotalData);
        }
    }

    public void notify15MinuteData() {
        for (StepDataCallback stepDataCallback : stepDataCallbacks) {
            stepDataCallback.onGet15MinuteDataList();
        }
    }

    public interface StepDataCallback {
        /**
         * 15分钟数据通知时调用
         */
        public void onGet15MinuteDataList();

        /**
         * 当前总数据通知时调用
         *
         * @param currentTotalData 当前的总数据记录
         */
        public void onCurrentTotalData(DayStepEntity currentTotalData);
    }
}
