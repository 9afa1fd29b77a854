/*
 * Formats the current date with the device's default locale and time zone.
 */
package com.jaydenxiao.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** Today as yyyy-MM-dd. */
    public static String getCurrentDay() {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
