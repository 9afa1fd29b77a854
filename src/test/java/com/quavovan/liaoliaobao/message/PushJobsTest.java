/*
 * Robolectric tests of how the app reacts to incoming events: chat messages, command messages from
 * the chat server, JPush broadcasts, Huawei token broadcasts, location fixes and a token the
 * server does not know. Each test starts its own `AppRun`. Results are read from the shadow
 * `NotificationManager`, the flags in `SpUtils`, a private field of `EMClient`, the server's user
 * list, or the top fragment.
 */
package com.quavovan.liaoliaobao.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jaydenxiao.common.token.TokenStore;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.module.message.chat.ChatActivity;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.receiver.ChatMessageListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static com.quavovan.liaoliaobao.message.MessageRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** P1 incoming chat, P2 command messages, P3 JPush, P4 HMS token, P5 location reports, P6 unknown token. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Every notification posted so far, read from Robolectric's `NotificationManager` shadow.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void incomingChatRefreshesOpenChatListElseNotifiesWithChatIntent() throws Exception {
        app = new AppRun().start();
        LoginBean a = register(app, "13800000041", "Alice", 2), b = register(app, "13800000042", "Bella", 2);
        login(app, "13800000041");
        chatFrom(b, "Bella", a, "在吗");
        // On the main screen, a chat message posts one notification. Its title is the nickname and
        // its text is the message, and tapping it opens `ChatActivity` for the sender.
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("Bella", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("在吗", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(b.getEasemob_id(), open.getStringExtra("userId"));

        EaseConversationList list = conversations(app);
        chatFrom(b, "Bella", a, "还在吗");
        assertEquals(1, notifications().size());
        // With the list open, the second message refreshes the row (unread count 2) and the
        // notification count stays at one; `getView` is given no recycled view, so the row is
        // built fresh.
        assertEquals("Bella\n还在吗\n2\n", texts(list.getAdapter().getView(0, null, list)));

        // With the chat open, a third message still leaves one notification.
        Robolectric.buildActivity(ChatActivity.class, open).setup();
        chatFrom(b, "Bella", a, "第三条");
        assertEquals(1, notifications().size());
    }

    @Test
    public void commandMessagesSetTheirFlagsAndNotify() throws Exception {
        app = new AppRun().start();
        // Flags 2, 4, 5 and 6 each set their own preference to 1, and the system flag stays 0.
        new ChatMessageListener().onCmdMessageReceived(cmds(2, 4, 5, 6));
        assertEquals(1, SpUtils.getInt(AppConstants.NOTICE_RETURN, 0));
        assertEquals(1, SpUtils.getInt(AppConstants.NOTICE_APPLY_LOOK, 0));
        assertEquals(1, SpUtils.getInt(AppConstants.REGISTER_MEETING, 0));
        assertEquals(1, SpUtils.getInt(AppConstants.NOTICE_RADIO, 0));
        assertEquals(0, SpUtils.getInt(AppConstants.NOTICE_SYSTEM, 0));
        StringBuilder titles = new StringBuilder();
        for (Notification n : notifications()) {
            titles.append(n.extras.getString(Notification.EXTRA_TITLE)).append(n.extras.getString(Notification.EXTRA_TEXT)).append('|');
            // These notifications open nothing when tapped.
            assertNull(n.contentIntent);
        }
        // The expected string follows the order of the flags, and each entry ends with the
        // `通知<flag>` text that `cmds` puts in `msg`.
        assertEquals(" 收益提醒通知2| 申请查看通知4| 约会报名通知5| 约会广播通知6|", titles.toString());
    }

    @Test
    public void jpushNotificationSetsSystemFlagCustomMessageDoesNot() throws Exception {
        app = new AppRun().start();
        // A JPush custom message leaves `NOTICE_SYSTEM` at 0, while a JPush notification sets it
        // to 1.
        app.activity.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED));
        AppRun.idle();
        assertEquals(0, SpUtils.getInt(AppConstants.NOTICE_SYSTEM, 0));
        app.activity.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        AppRun.idle();
        assertEquals(1, SpUtils.getInt(AppConstants.NOTICE_SYSTEM, 0));
    }

    @Test
    public void huaweiTokenIsHandedToChatOnlyWhenNotEmpty() throws Exception {
        app = new AppRun().start();
        app.activity.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", "hw-token-1"));
        // The empty token must not overwrite the first one; the kept value is read from
        // `EMClient`'s private `hmsPushToken` field through reflection.
        app.activity.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", ""));
        AppRun.idle();
        java.lang.reflect.Field kept = EMClient.class.getDeclaredField("hmsPushToken");
        kept.setAccessible(true);
        assertEquals("hw-token-1", kept.get(EMClient.getInstance()));
    }

    @Test
    public void eachLocationFixIsReportedWhileLoggedIn() throws Exception {
        app = new AppRun().start();
        register(app, "13800000051", "Alice", 2);
        LoginBean b = register(app, "13800000052", "Bella", 2);
        login(app, "13800000051");
        // The first fix is not fed through `app.fix`; its coordinates are the ones `register`
        // sends.
        double[][] fixes = {{31.23, 121.47}, {30.5, 114.3}, {22.5, 114.0}};
        for (double[] fix : fixes) {
            if (fix != fixes[0]) app.fix(fix[0], fix[1]);
            // Advances the main looper by eight seconds so the location report can run before its
            // result is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            // A distance of 0 from the fix, as seen by Bella, means the fix was reported.
            AppRun.await(() -> distanceOfAliceFrom(b, fix[0], fix[1]) == 0);
        }
        // Once the last fix is reported, Alice is no longer at the second one, so each report
        // replaces the one before.
        assertTrue(distanceOfAliceFrom(b, 30.5, 114.3) > 0);
    }

    /**
     * Queries the user list as `viewer` from the given point, filtered by nickname, and returns
     * the first match's distance.
     */
    private static int distanceOfAliceFrom(LoginBean viewer, double lat, double lng) throws Exception {
        ArrayMap<String, Object> query = new ArrayMap<>();
        query.put("lat", lat);
        query.put("lng", lng);
        query.put("nickname", "Alice");
        return api(viewer, UserApi.class).getUsersLit(query).blockingFirst().data.getData().get(0).distance;
    }

    @Test
    public void unknownTokenTakesListScreenBackToLogin() throws Exception {
        app = new AppRun().start();
        register(app, "13800000061", "Alice", 2);
        login(app, "13800000061");
        app.click(R.id.rb_main_message);
        AppRun.idle();
        // The tab layout's first child holds the tab views; clicking the second one shows the list
        // that contains `rl_radio`.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.view(R.id.message_tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // The stored access token is replaced before the tap, so the row's request is refused and
        // the app goes back to `LoginFragment`.
        TokenStore.putAccessToken("unknown");
        View row = app.view(R.id.rl_radio);
        row.performClick();
        app.awaitTop(LoginFragment.class);
    }
}
