package com.selviro.blue.utils;

import android.util.Log;

/**
 * Bluetooth log: writes to logcat.
 */
public class LogBlueUtils {
    private static final String TAG = "LogBlueUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
