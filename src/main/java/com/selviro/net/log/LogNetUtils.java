package com.selviro.net.log;

import android.util.Log;

/**
 * Network log: writes to logcat while logging is on.
 */
public class LogNetUtils {
    private static final String TAG = "LogNetUtils";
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
