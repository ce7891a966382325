package com.torsavel.mall.utils.permission;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the activities in the order they were created, so static code (the permission request
 * in BaseActivity) can reach the one on top. Only weak references are kept and nothing removes an
 * activity explicitly, so finished or destroyed ones are skipped and dropped here.
 */
public class ActivitiesController {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * The most recently added activity that is still alive, or null when there is none.
     */
    public static synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity == null || activity.isDestroyed()) {
                activities.remove(i);
            } else if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
