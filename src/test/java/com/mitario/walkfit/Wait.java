package com.mitario.walkfit;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Runs the main looper, letting the app's other threads (Bluetooth, HTTP) work, until the condition holds. */
public final class Wait {
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // always let the looper run once: clicks re-enable themselves through it (a test that ends
        // with a click must still wait once, or the next test's clicks are ignored)
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // the main clock moves on with real time, so the app's delayed work (time-outs) runs too
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drops the band link the last test left, as the tests share the app's singletons. */
    public static void disconnected() {
        com.mitario.walkfit.ble.AlmeVanManager.getInstance().disConnectDevice();
        // a frame the band had half sent, and commands still queued, are dropped with the link
        com.mitario.walkfit.ble.utils.NotifyOrWriteUtils.receiverByte = null;
        com.mitario.walkfit.ble.utils.NotifyOrWriteUtils.copeLocation = 0;
        com.mitario.walkfit.ble.utils.NotifyOrWriteUtils.sendList.clear();
        com.mitario.walkfit.ble.utils.NotifyOrWriteUtils.isSend = false;
        until(() -> com.mitario.walkfit.ble.AlmeVanManager.getInstance().getBleConnState()
                == almevan.nopointer.ble.conn.AlmeVanConnState.DISCONNECTED);
    }

    /** Waits until the band is connected and the first sync has ended (the band has been asked for its records). */
    public static void synced(walkfit.standin.StandInBand band) {
        until(() -> com.mitario.walkfit.ble.AlmeVanManager.getInstance().getBleConnState()
                == almevan.nopointer.ble.conn.AlmeVanConnState.CONNECTED);
        until(() -> !band.commands(0x05).isEmpty()
                && com.mitario.walkfit.ble.utils.NotifyOrWriteUtils.dataType == com.mitario.walkfit.ble.enums.DataType.GENERAL
                && !com.mitario.walkfit.ble.utils.NotifyOrWriteUtils.isSend);
    }

    /** The picture picker ignores a second opening within 0.8 s (as a double tap); tests wait that out. */
    public static void pickerReady() {
        try {
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
