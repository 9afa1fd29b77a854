package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/** Keeps the application context for the static helpers (toasts, preferences). */
public class BaseApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
