/*
 * One shared instance remembers the last screen passed to setActivity and shows short toasts on
 * it. Each toast is posted to that screen's UI thread, so show may be called from any thread.
 */
package com.mitario.walkfit.ble.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Toasts on the screen that is in front (each screen sets itself when it is created).
 */
public class ToastHelper {
    private static final ToastHelper toastHelper = new ToastHelper();
    private Activity activity;

    public static ToastHelper getToastHelper() {
        return toastHelper;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void show(final String msg) {
        // The screen is copied to a local so a concurrent setActivity cannot swap it between the
        // null check and the post. With no screen set, the message is dropped.
        final Activity a = activity;
        if (a == null) return;
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The text is looked up on the same screen and then shown through the string overload.
     */
    public void show(int resId) {
        Activity a = activity;
        if (a != null) show(a.getString(resId));
    }
}
