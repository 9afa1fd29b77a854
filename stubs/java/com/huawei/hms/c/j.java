/* Stand-in for Huawei HMS SDK 2.x internals (obfuscated name as called by support/b/a.java):
 * a(context) gives the app id from the com.huawei.hms.client.appid meta-data, or "" without one. */
package com.huawei.hms.c;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class j {
    public static String a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object id = info.metaData == null ? null : info.metaData.get("com.huawei.hms.client.appid");
            return id == null ? "" : String.valueOf(id).replace("appid=", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
