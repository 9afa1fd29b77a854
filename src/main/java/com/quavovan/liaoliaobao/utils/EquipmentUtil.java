/*
 * Reads device identity from the platform: the secure ANDROID_ID through the application context's
 * content resolver, and brand, model and OS release string from Build.
 */
package com.quavovan.liaoliaobao.utils;

import android.os.Build;
import android.provider.Settings;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Device facts sent with login and register.
 */
public class EquipmentUtil {

    public static String getAndroidID() {
        return Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The model name; the brand comes from getDeviceBrand.
     */
    public static String getSystemDevice() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
