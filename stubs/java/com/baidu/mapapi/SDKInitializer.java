/* Stand-in for the Baidu map SDK 5.x (not served here): the SDK needs no set-up, so initialize keeps nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
