package com.cylario.xhy.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps every open activity (BasePresentActivity adds itself in onCreate and removes itself in
 * onDestroy) so that all of them can be finished at once.
 */
public class ActivityManager {

    private static ActivityManager activityManager;

    /**
     * Open activities keyed by their toString(), held softly so that a leaked entry does not keep
     * an activity alive.
     */
    public Map<String, SoftReference<Activity>> taskMap = new ConcurrentHashMap<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getActivityManager(Context context) {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void putActivity(Activity activity) {
        taskMap.put(activity.toString(), new SoftReference<>(activity));
    }

    public void removeActivity(Activity activity) {
        taskMap.remove(activity.toString());
    }

    /**
     * Finishes every tracked activity and forgets them.
     */
    public void exit() {
        List<SoftReference<Activity>> refs = new ArrayList<>(taskMap.values());
        taskMap.clear();
        for (SoftReference<Activity> ref : refs) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
