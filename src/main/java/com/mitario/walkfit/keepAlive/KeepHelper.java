package com.mitario.walkfit.keepAlive;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake (a partial wake lock) while the app runs, so the band's link and its data
 * keep flowing with the screen off.
 */
public class KeepHelper {
    private static final KeepHelper instance = new KeepHelper();
    private PowerManager.WakeLock wakeLock;

    public static KeepHelper getInstance() {
        return instance;
    }

    public synchronized void startKeep(Context context) {
        if (wakeLock != null) return;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) return;
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "walkfit:keep");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
    }
}
