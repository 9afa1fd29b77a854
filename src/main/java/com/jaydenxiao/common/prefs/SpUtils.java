/*
 * Every read and write goes to a single private preferences file, obtained from the application
 * context on each call.
 */
package com.jaydenxiao.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaydenxiao.common.baseapp.BaseApplication;

/** The app's one preferences file (settings, flags, token, cached user); clear() is the logout. */
public class SpUtils {
    private static final String FILE = "app_prefs";

    private static SharedPreferences sp() {
        // This needs BaseApplication.onCreate to have run already; before that, getAppContext is
        // null and this line throws.
        return BaseApplication.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void clear() {
        // Removes every key in the file, including the stored access token and token type.
        sp().edit().clear().apply();
    }
}
