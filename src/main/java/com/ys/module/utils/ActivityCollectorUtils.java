/*
 * A static list of activities held through weak references, so being listed does not keep an
 * activity in memory. finishOther finishes each live, not-yet-finishing entry except keep and
 * removes all entries but keep's, cleared ones included. Each method locks on the class.
 */
package com.ys.module.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities so that all of them, or all but one, can be closed together.
 */
public class ActivityCollectorUtils {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static synchronized void finishAll() {
        finishOther(null);
    }

    public static synchronized void finishOther(Activity keep) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            // Skips keep and leaves its entry listed. With a null keep, as in finishAll, the keep
            // != null test stops cleared references from matching, so every entry is handled.
            if (activity == keep && keep != null) continue;
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            it.remove();
        }
    }
}
