/*
 * Reads display metrics from a context's resources.
 */
package com.jaydenxiao.common.utils;

import android.content.Context;

public class DisplayUtils {
    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
