/*
 * Posts chat and notice alerts to the status bar under one "message" channel.
 * setNotificationChannel must run before posting on Android 8 and later, where a notification
 * whose channel does not exist is not shown. showMuch gives every post a fresh id from a shared
 * counter, so posts stack rather than replace each other, and uses the same id as the tap intent's
 * request code.
 */
package com.quavovan.liaoliaobao.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.quavovan.liaoliaobao.R;

/**
 * Status-bar notifications for chat messages and notices; each call posts a new one.
 */
public class LinNotify {

    private static final String CHANNEL_ID = "message";
    /**
     * Shared by all showMuch calls; the first post gets 1, the next 2. Being static, it restarts
     * from 0 in a new process.
     */
    private static int notifyId;

    /**
     * Creates the app's notification channel (Android 8 and later).
     */
    public static void setNotificationChannel(Context context) {
        // Channels exist only from API 26; on older versions the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * Posts a notification; a tap starts the intent when one is given.
     */
    public static synchronized void showMuch(Context context, String title, String content, Intent intent) {
        // The method is synchronized, so two threads posting at once never get the same id.
        int id = ++notifyId;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis());
        if (intent != null) {
            // The context may be a service or the application rather than an Activity, and
            // starting an activity from those needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_IMMUTABLE exists only from API 23, hence the check. Using the notification id
            // as the request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT cannot
            // overwrite the extras of an earlier notification's intent.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent, flags));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
