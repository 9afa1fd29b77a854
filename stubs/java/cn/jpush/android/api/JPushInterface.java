/* Stand-in for JPush (not served here): there is no push server, so init registers nothing. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
