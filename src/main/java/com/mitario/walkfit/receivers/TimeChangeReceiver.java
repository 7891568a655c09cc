/*
 * A single shared instance is registered on the application context, so it outlives the screen
 * that registers it. register replaces the callback every time but registers the receiver only
 * once. unRegister clears the callback and unregisters only if registered. onReceive ignores the
 * action, so every tick and every change leads to the same single call.
 */
package com.mitario.walkfit.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its callback each minute and when the time, date or time zone is changed.
 */
public class TimeChangeReceiver extends BroadcastReceiver {

    public interface OnTimeChangeCallback {
        void onTimeChange();
    }

    private static final TimeChangeReceiver instance = new TimeChangeReceiver();
    private OnTimeChangeCallback callback;
    private boolean registered;

    public static TimeChangeReceiver getInstance() {
        return instance;
    }

    public void register(Context context, OnTimeChangeCallback callback) {
        this.callback = callback;
        if (registered) return;
        // TIME_TICK reaches only receivers registered at runtime, as this one is.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.getApplicationContext().registerReceiver(this, filter);
        registered = true;
    }

    public void unRegister(Context context) {
        callback = null;
        if (!registered) return;
        context.getApplicationContext().unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) callback.onTimeChange();
    }
}
