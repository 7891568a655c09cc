package npLog.nopointer.core;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log to logcat; the *AndSave variants also append the line to a dated file while allowSave is on.
 */
public class NpLog {
    private static final String TAG = "NpLog";
    public static boolean allowSave = true;
    /** Folder of the saved logs; the temp folder is the app's cache folder on Android. */
    public static String logDir = System.getProperty("java.io.tmpdir") + File.separator + "npLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logAndSave(String msg) {
        log(msg);
        save(msg);
    }

    public static void eAndSave(String msg) {
        e(msg);
        save(msg);
    }

    private static synchronized void save(String msg) {
        if (!allowSave) return;
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) return;
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(dir, day + ".txt"), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "save failed", e);
        }
    }
}
