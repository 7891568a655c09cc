/*
 * Singleton observer hub that passes a target string to each registered TargetListener when notify
 * is called. Listeners are kept in a HashSet, so each one appears once and the order of calls is
 * not fixed.
 */
package com.mitario.walkfit.observerModule;

import java.util.HashSet;

public class TargetHelper {
    private static final TargetHelper ourInstance = new TargetHelper();

    public static TargetHelper getInstance() {
        return ourInstance;
    }

    private TargetHelper() {
    }

    // 存储监听器。
    private HashSet<TargetListener> targetListeners = new HashSet<>();

    public void registerListener(TargetListener listener) {
        if (targetListeners.contains(listener)) {
            return;
        }
        targetListeners.add(listener);
    }

    public void unRegisterListener(TargetListener listener) {
        if (targetListeners.contains(listener)) {
            targetListeners.remove(listener);
        }
    }

    /**
     * Listeners are called one after another on the caller's thread.
     */
    public void notify(String target) {
        for (TargetListener targetListener : targetListeners) {
            targetListener.onCurrentTarget(target);
        }
    }

    public interface TargetListener {
        void onCurrentTarget(String target);
    }

}
