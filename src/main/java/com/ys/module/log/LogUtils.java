package com.ys.module.log;

import android.util.Log;

/**
 * App log: writes to logcat while logging is on.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean isLog = true;

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static void e(String msg) {
        if (isLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
