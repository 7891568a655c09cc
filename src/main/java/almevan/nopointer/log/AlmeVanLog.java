package almevan.nopointer.log;

import android.util.Log;

/**
 * Log of the Bluetooth SDK.
 */
public class AlmeVanLog {
    public static void log(String msg) {
        Log.d("AlmeVanLog", String.valueOf(msg));
    }
}
