/*
 * Drives the system-message screens end to end under Robolectric. Each test starts an AppRun
 * through users(), seeds notices on the server by acting as Bella through the app's APIs, then
 * logs in as Alice and walks the message tab's overview and its list screens. systemTab() and
 * openList() do the navigation and wait on AppRun.await until views are filled. The fields app, a
 * and b are set only in users(), and tearDown stops the app, so every test calls users() first.
 */
package com.quavovan.liaoliaobao.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.EaseUI;
import com.jaydenxiao.common.prefs.SpUtils;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.constant.AppConstants;
import com.quavovan.liaoliaobao.module.message.chat.ChatActivity;
import com.quavovan.liaoliaobao.module.message.system.SystemMessageFragment;
import com.quavovan.liaoliaobao.module.message.system.list.MessageListContentFramgent;
import com.quavovan.liaoliaobao.receiver.ChatMessageListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

import static com.quavovan.liaoliaobao.message.MessageRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** M3 overview, M4 lists, M5 approving a view request, M6 contact from a radio notification. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageJobsTest {
    /**
     * Assigned in users() and read by tearDown, so each test must call users() before anything
     * else.
     */
    private AppRun app;
    private LoginBean a, b;

    @After
    public void tearDown() {
        app.stop();
    }

    /** Alice and Bella; Bella is verified. */
    private void users() throws Exception {
        app = new AppRun().start();
        a = register(app, "13800000031", "Alice", 2);
        b = register(app, "13800000032", "Bella", 2);
        // Only Bella is verified here; datingPassed() verifies Alice for the tests that need her
        // to sign up.
        verified(app, b, "13800000032");
    }

    @Test
    public void overviewShowsLatestLinesAndRedDotsFromPushTapClearsDot() throws Exception {
        users();
        // All notices are created before Alice logs in, so they already wait on the server when
        // the overview first loads.
        datingPassed();
        int mine = broadcast(a);
        api(b, RadioApi.class).addBroadcaseComment(mine, "不错").blockingFirst();
        // Together with the comment above and the accepted sign-up, this gives the three notices
        // whose latest lines the overview must show.
        api(b, UserApi.class).applyViewUserInfo(id(a), file()).blockingFirst();
        login(app, "13800000031");
        // A received-notification broadcast, then the command messages from cmds(3, 6, 1) handed
        // straight to the listener; the four count dots checked below must be lit by these.
        app.activity.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        new ChatMessageListener().onCmdMessageReceived(cmds(3, 6, 1));
        // Runs pending main-looper work so the listener's effects land before the message tab is
        // opened.
        AppRun.idle();

        SystemMessageFragment overview = systemTab();
        AppRun.await(() -> text(overview, R.id.tv_message_apply_content).equals("Bella申请查看你的资料"));
        AppRun.await(() -> text(overview, R.id.tv_sys_message_content).equals("Bella评论了你的约会：不错"));
        AppRun.await(() -> text(overview, R.id.tv_message_radio_content).equals("Bella，同意了你的约会报名"));
        // Only visibility is checked for each of the four dots, not the counts they show.
        for (int dot : new int[]{R.id.tv_message_count, R.id.tv_apply_count, R.id.tv_radio_count, R.id.tv_earnings_count})
            assertEquals(View.VISIBLE, overview.getView().findViewById(dot).getVisibility());

        overview.getView().findViewById(R.id.rl_apply).performClick();
        AppRun.idle();
        // Each flag is read with the opposite default: a missing apply key would read 1 and fail,
        // while the radio key, read with default 0, must still hold 1, so tapping the apply row
        // clears only its own flag.
        assertEquals(0, SpUtils.getInt(AppConstants.NOTICE_APPLY_LOOK, 1));
        assertEquals(1, SpUtils.getInt(AppConstants.NOTICE_RADIO, 0));
        app.awaitTop(MessageListContentFramgent.class);
        assertEquals("查看申请", ((TextView) app.view(R.id.toolbar_title_tv)).getText().toString());
    }

    @Test
    public void notificationListLoadsNextPageAtTheEnd() throws Exception {
        users();
        int mine = broadcast(a);
        // Sixteen comments by Bella on Alice's broadcast; the first load shows all 16, and the
        // list then gains one more item at the end.
        for (int i = 1; i <= 16; i++) api(b, RadioApi.class).addBroadcaseComment(mine, "评论" + i).blockingFirst();
        login(app, "13800000031");
        RecyclerView rows = openList(R.id.rl_message, "系统消息");
        assertEquals(16, rows.getAdapter().getItemCount());
        // Newest first: the sixteenth comment heads the list.
        assertTrue(texts(rows).startsWith("Bella评论了你的约会：评论16"));
        rows.scrollToPosition(15);
        // Relays the list after the scroll so the rows at the end are bound, which is what lets
        // the next page be requested.
        layout(rows, 600);
        AppRun.await(() -> rows.getAdapter().getItemCount() == 17);
        rows.scrollToPosition(16);
        layout(rows, 600);
        AppRun.await(() -> { layout(rows, 600); return texts(rows).contains("没有更多了"); }); // the end row shows on the next layout
        // The trailing newline makes this match only the first comment, not a prefix of comments
        // 10 to 16.
        assertTrue(texts(rows).contains("Bella评论了你的约会：评论1\n"));
    }

    @Test
    public void approvingViewRequestLetsRequesterView() throws Exception {
        users();
        // With privacy_status 2 Alice's profile is closed: Bella's read returns 10071 before
        // approval, and the test later waits for 200.
        api(a, AccountApi.class).setPrivacy(privacy(2)).blockingFirst();
        api(b, UserApi.class).applyViewUserInfo(id(a), file()).blockingFirst();
        assertEquals(10071, (int) api(b, AccountApi.class).getFriendInfo(id(a)).blockingFirst().code);
        login(app, "13800000031");
        RecyclerView rows = openList(R.id.rl_apply, "查看申请");
        // Row 0 is Bella's request; its status view is the approve button.
        TextView agree = rows.getChildAt(0).findViewById(R.id.tv_message_status);
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        AppRun.await(() -> api(b, AccountApi.class).getFriendInfo(id(a)).blockingFirst().code == 200);
        // Once approved, the button is hidden after the list is laid out again.
        AppRun.await(() -> { layout(rows, 600); return rows.getChildAt(0).findViewById(R.id.tv_message_status).getVisibility() == View.GONE; });
    }

    @Test
    public void contactFromRadioNotificationOpensChatWithPeer() throws Exception {
        users();
        datingPassed();
        login(app, "13800000031");
        RecyclerView rows = openList(R.id.rl_radio, "电台消息");
        AppRun.await(() -> texts(rows).contains("联系Ta"));
        // The status view of the accepted sign-up row starts the chat.
        rows.getChildAt(0).findViewById(R.id.tv_message_status).performClick();
        Intent chat = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(b.getEasemob_id(), chat.getStringExtra("userId"));
        // The chat profile provider must resolve Bella's chat id to her nickname, not just the
        // chat screen open.
        assertEquals("Bella", EaseUI.getInstance().getUserProfileProvider().getUser(b.getEasemob_id()).getNickname());
    }

    /** Alice (verified) signs up for Bella's broadcast and Bella accepts: Alice gets a flag 6 notice. */
    private void datingPassed() throws Exception {
        verified(app, a, "13800000031");
        int hers = broadcast(b);
        api(a, RadioApi.class).broadcastsDatingApply(hers, file()).blockingFirst();
        api(b, AccountApi.class).passRadioRegisterList(id(a)).blockingFirst();
    }

    /**
     * The one-key body that setPrivacy sends.
     */
    private static ArrayMap<String, Object> privacy(int status) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("privacy_status", status);
        return map;
    }

    /**
     * Opens the message tab, waits until the system-message fragment exists with a view, then taps
     * the second tab of the strip and returns the fragment once the looper is idle.
     */
    private SystemMessageFragment systemTab() throws Exception {
        app.click(R.id.rb_main_message);
        AppRun.await(() -> fragment(app, SystemMessageFragment.class) != null && fragment(app, SystemMessageFragment.class).getView() != null);
        ((ViewGroup) ((ViewGroup) app.view(R.id.message_tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        AppRun.idle();
        return fragment(app, SystemMessageFragment.class);
    }

    /** Opens one notification list from the overview and returns its rows. */
    private RecyclerView openList(int row, String title) throws Exception {
        // Goes through systemTab() each time, so each call navigates afresh from the main tab.
        systemTab().getView().findViewById(row).performClick();
        AppRun.idle();
        app.awaitTop(MessageListContentFramgent.class);
        assertEquals(title, ((TextView) app.view(R.id.toolbar_title_tv)).getText().toString());
        RecyclerView rows = app.view(R.id.recyclerView);
        // Waits for at least one row, so this suits only lists the test has seeded.
        AppRun.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        layout(rows, 600);
        return rows;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
