/*
 * Singleton that, when b.a().b() returns false, passes the context, event id and a pipe-joined
 * label to com.a.a.c.a.onEvent.
 */
package com.huawei.hms.support.b;

import android.content.Context;

import com.huawei.hms.c.j;

public class a {
    private static a instance = new a();

    public static a a() {
        return instance;
    }

    public void a(Context context, String eventId, String eventLabel) {
        if (!b.a().b()) {
            com.a.a.c.a.onEvent(context, eventId, a(context, eventLabel));
        }
    }

    private String a(Context context, String eventLabel) {
        // For package app.x and label open this gives 01||app.x|<j.a value>|20600301|open.
        return "01||" + context.getPackageName() + "|" + j.a(context) + "|" + "20600301" + "|" + eventLabel;
    }
}
