package com.jaydenxiao.common.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The live activities in start order; the last one is the current one. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (activity != null && !activity.isFinishing()) activity.finish();
    }

    /** Finishes every activity; the process goes too unless the app is to stay in the background. */
    public void AppExit(Context context, Boolean isBackground) {
        for (Activity activity : new ArrayList<>(activities)) finishActivity(activity);
        if (!isBackground) System.exit(0);
    }
}
