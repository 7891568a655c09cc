// Stand-in for Bugly's crash reporting (a reporting service whose SDK reads /proc and uploads to its
// servers, neither of which works here): a crash is written to the log before the default
// handler takes it.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                Log.e("CrashReport", "crash in " + thread.getName(), error);
                if (previous != null) previous.uncaughtException(thread, error);
            }
        });
    }
}
