/* Stand-in for the HMS SDK's bundled analytics agent (obfuscated name com.a.a.c.a, as called by
 * com/huawei/hms/support/b/a.java): there is no analytics server, so events are only logged. */
package com.a.a.c;

import android.content.Context;
import android.util.Log;

public class a {
    public static void onEvent(Context context, String eventId, String value) {
        Log.d("HmsEvent", eventId + " " + value);
    }
}
