/*
 * Robolectric tests of the profile screen that a logged-in user opens from the home list, and of
 * how it handles the server's refusals. Each test first seeds users, memberships, privacy settings
 * and server state through `h`, then calls `app.start()`, logs in and opens a profile by its
 * nickname. Results are checked in two ways: on screen (views, toasts, dialogs, the top fragment,
 * started activities) and on the server, by calling the API as a given mobile through `h.as`.
 * `setUp` creates a gender-1 user `MAN` and a gender-2 user `RED`, and each test runs as one of
 * them.
 */
package com.quavovan.liaoliaobao.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.message.chat.ChatActivity;
import com.quavovan.liaoliaobao.module.radio.detail.RadioDetailFragment;
import com.quavovan.liaoliaobao.module.user.member.MemberFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.RequestBody;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** H4–H8, H12: a user's profile opened from the home list, and the server codes it handles. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTest {
    /**
     * Mobiles identify the two users in every `h` call; `RED` is also part of the contact string
     * that the unlock dialogs are expected to show.
     */
    private static final String RED = "13900000001", MAN = "13800000001";
    private AppRun app;
    private Home h;
    /**
     * Id returned by `h.user` for `RED`; the tests compare it, as a String, with the blacklist's
     * friend id and the chat intent's `userId`.
     */
    private int red;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        h = new Home(app);
        h.user(MAN, 1, "阿明");
        // The last four arguments carry the values the first test expects in `tv_self` (爱旅行) and
        // `tv_height` (165).
        red = h.user(RED, 2, "小红", 31.24, 121.48, "intro", "爱旅行", "height", "165");
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        h.stop();
    }

    /**
     * GONE and INVISIBLE both count as not shown.
     */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the follow state from the server rather than the screen, so a toggle that only changed
     * the icon would fail the count check.
     */
    private int favorites() throws Exception {
        return h.as(MAN, () -> Home.acc().getFavorites(new ArrayMap<>())).getData().size();
    }

    /**
     * Robolectric records which resource a drawable was made from, so this tells
     * `icon_follow_normal` from `icon_follow_select`.
     */
    private int followIcon() {
        return shadowOf(((ImageView) app.view(R.id.tv_follow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShowsFollowsAndOpensTheBroadcast() throws Exception {
        ArrayMap<String, Object> query = new ArrayMap<>();
        query.put("text", "周末看展");
        ArrayMap<String, RequestBody> parts = new ArrayMap<>();
        parts.put("open_comment", RequestBody.create(null, "1"));
        // Published as `RED` straight through `RadioApi` before the app starts, so the broadcast
        // detail later has 周末看展 to show.
        h.as(RED, () -> ServiceManager.create(RadioApi.class).radioPublish(query, parts));
        h.invite(MAN, RED);
        app.start();
        h.login(MAN);
        h.open("小红");
        assertEquals("爱旅行", ((TextView) app.view(R.id.tv_self)).getText().toString());
        assertEquals("165", ((TextView) app.view(R.id.tv_height)).getText().toString());
        assertEquals(R.mipmap.icon_follow_normal, followIcon());

        app.click(R.id.tv_follow);
        // The follow request is asynchronous, so the icon is awaited; the server count then goes 1
        // after the first click and 0 after the second.
        AppRun.await(() -> followIcon() == R.mipmap.icon_follow_select);
        assertEquals(1, favorites());
        app.click(R.id.tv_follow);
        AppRun.await(() -> followIcon() == R.mipmap.icon_follow_normal);
        assertEquals(0, favorites());

        app.click(R.id.rl_info_dynamic);
        // The dynamics row only shows a "not yet available" toast and opens nothing.
        assertEquals("暂未开通", AppRun.toast());
        app.click(R.id.rl_info_broadcast);
        app.awaitTop(RadioDetailFragment.class);
        AppRun.await(() -> Home.find(app.top().getView(), "周末看展") != null);
    }

    @Test
    public void blockFromTheMoreMenuPutsHerOnTheBlacklist() throws Exception {
        h.invite(MAN, RED);
        app.start();
        h.login(MAN);
        h.open("小红");
        app.click(R.id.ll_more);
        // The more menu is a `PopupWindow`, not a dialog, so it is reached through the application
        // shadow's latest popup and its `add_black` item is clicked directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_black).performClick();
        AppRun.await(() -> "拉黑成功".equals(AppRun.toast()));
        // The first entry on page 1 of `MAN`'s blacklist must be `RED`'s id.
        assertEquals(String.valueOf(red), h.as(MAN, () -> Home.acc().getblackList(1, "0", "0")).getData().get(0).getFriend_id());
    }

    @Test
    public void memberUnlocksContactWithAFreeChanceCopiesItAndChats() throws Exception {
        // A member with no invite goes through the free-chance path: one dialog spends a chance, a
        // second one shows the contact, and its commit copies it.
        h.vip(MAN);
        app.start();
        h.login(MAN);
        h.open("小红");
        app.click(R.id.ll_chat);
        AppRun.click(Home.dialog("是否使用一次机会解锁Ta的联系方式"), R.id.commit);
        // Expected contact, built from `RED`'s mobile; the dialog text and the clipboard must both
        // equal it exactly.
        String contact = "微信：wx" + RED + "/QQ:00001";
        AppRun.click(Home.dialog(contact), R.id.commit);
        assertEquals("已复制到剪切板中", AppRun.toast());
        ClipboardManager clipboard = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(contact, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shown(app.view(R.id.ll_wx)));
        // After one unlock the server reports a `contact_amount` of 1 for `MAN`.
        assertEquals(1, h.as(MAN, () -> ServiceManager.create(UserApi.class).numberOfViews()).getContact_amount());

        // The reload after the unlock lets the chat open: the peer's row is saved and ChatActivity starts.
        Home.settle();
        app.click(R.id.ll_chat);
        Intent chat = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(red), chat.getStringExtra("userId"));
        // Assumes the `ChatUser` table held no rows before this chat opened, so the first row is
        // the peer's.
        ChatUser row = LitePal.findAll(ChatUser.class).get(0);
        assertEquals(red, row.getUserId());
        assertEquals("小红", row.getNickName());
    }

    @Test
    public void nonMemberContactStaysLockedUntilTheOrderIsPaid() throws Exception {
        // Without membership, both the social row and the chat row lead to the full-profile
        // dialog; confirming it starts a WeChat payment, which fails with the "WeChat not
        // installed or too old" toast.
        h.invite(MAN, RED);
        app.start();
        h.login(MAN);
        h.open("小红");
        app.click(R.id.ll_social);
        AppRun.click(Home.dialog("查看小红的全部资料"), R.id.commit);
        AppRun.await(() -> "未安装微信或微信版本过低".equals(AppRun.toast()));
        app.click(R.id.ll_chat);
        Home.dialog("查看小红的全部资料");

        // Marks `MAN`'s latest order as paid on the server. The profile is then left and reopened
        // so it reloads, and the contact shows up directly.
        assertTrue(app.server.notifyPaid(app.server.lastOrder(MAN)));
        app.activity.onBackPressed();
        h.open("小红");
        app.click(R.id.ll_social);
        Home.dialog("微信：wx" + RED + "/QQ:00001");
    }

    @Test
    public void womanChatsOnlyOnceVerified() throws Exception {
        h.invite(MAN, RED);
        app.start();
        h.login(RED);
        h.open("阿明");
        // Viewing a man's profile as a woman hides the social row, and chat is refused until she
        // is verified.
        assertFalse(shown(app.view(R.id.ll_social)));
        app.click(R.id.ll_chat);
        assertEquals("只有认证真实性后才能发起聊天哦", AppRun.toast());

        h.verify(RED);
        app.activity.onBackPressed();
        app.click(R.id.rb_main_user);
        // Opening the user tab reloads the cached user info; waiting until `verified_at` is set
        // makes the reopened profile see the verification.
        AppRun.await(() -> UserCache.getUserInfo().getVerified_at() != null);
        app.click(R.id.rb_main_home);
        h.open("阿明");
        app.click(R.id.ll_chat);
        assertEquals(ChatActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverCodesBlockedHiddenApplyAndDailyLimit() throws Exception {
        h.user("13900000003", 2, "小黑");
        h.user("13900000004", 2, "小隐");
        h.user("13900000005", 2, "小申");
        h.user("13900000006", 2, "小新");
        h.invite(MAN, RED);
        app.start();
        h.login(MAN);
        // Waits until the last user created appears in the list, so all four rows can be tapped.
        Home.await(h.list(), "小新");

        // `小黑` blocks `MAN` on the server, so opening her profile toasts and leaves the main
        // screen on top.
        h.as("13900000003", () -> Home.acc().friendForBidden(h.ids.get(MAN), 1));
        h.tapRow("小黑");
        AppRun.await(() -> "您已被对方拉黑".equals(AppRun.toast()));
        app.awaitTop(MainFragment.class);

        // `privacy_status` 3 gives the hidden-user toast; 2 (below) shows the apply-to-look panel
        // instead of the profile details.
        h.privacy("13900000004", "privacy_status", 3);
        h.tapRow("小隐");
        AppRun.await(() -> "该用户已设置隐身".equals(AppRun.toast()));
        app.awaitTop(MainFragment.class);

        h.privacy("13900000005", "privacy_status", 2);
        h.tapRow("小申");
        AppRun.await(() -> shown(app.view(R.id.userui_apply_look_ll)) && !shown(app.view(R.id.ll_detail_home)));
        app.click(R.id.tv_follow); // no profile came: nothing to follow
        assertEquals("信息出错", AppRun.toast());
        app.activity.onBackPressed();

        // A non-member who has opened ten profiles today is offered membership on the eleventh.
        for (int i = 10, code = 200; i < 20 && code == 200; i++) {
            // Mobiles run from 13900000010 to 13900000019. The loop stops after the first
            // `getFriendInfo` that does not return 200, so the daily limit is reached however many
            // profile views earlier taps already counted.
            int id = h.user("139000000" + i, 2, "看" + i);
            // Whether the earlier taps on `小黑`, `小隐` and `小申` counted does not matter: if three
            // counted, the eighth call is refused and the loop ends there.
            code = h.call(MAN, () -> Home.acc().getFriendInfo(id)).code;
        }
        h.tapRow("小新");
        // Confirming the membership offer opens `MemberFragment`.
        AppRun.click(Home.dialog("非会员一天只能免费查看10位用户的详情\n\n会员无限制，是否开通会员?"), R.id.commit);
        app.awaitTop(MemberFragment.class);
    }

    @Test
    public void serverCodesAskInChatAndFreeUnlocksUsed() throws Exception {
        h.user("13900000007", 2, "小秘");
        // With `hide_social_account` 1, spending a chance on `小秘` only gives the "get it from me
        // in private chat" toast.
        h.privacy("13900000007", "hide_social_account", 1);
        h.privacy(RED, "privacy_status", 1);
        h.user("13900000008", 2, "甲");
        h.user("13900000009", 2, "乙");
        h.vip(MAN);
        h.as(MAN, () -> ServiceManager.create(UserApi.class).getFriendContact(h.ids.get("13900000008")));
        // `MAN`'s two unlocks of `甲` and `乙` are spent before the app starts, so the screens load
        // with that count already used.
        h.as(MAN, () -> ServiceManager.create(UserApi.class).getFriendContact(h.ids.get("13900000009")));
        app.start();
        h.login(MAN);

        h.open("小秘");
        app.click(R.id.ll_social);
        AppRun.click(Home.dialog("是否使用一次机会解锁Ta的联系方式"), R.id.commit);
        AppRun.await(() -> "请通过私聊与我获取".equals(AppRun.toast()));
        app.activity.onBackPressed();

        // The album's free unlock uses the last chance; the screen's count is not reloaded, so the
        // contact's free unlock is refused by the server (10072) and the paid one is offered.
        h.open("小红");
        app.click(R.id.tv_photo_pay);
        AppRun.click(Home.dialog("是否使用一次机会解锁Ta的联系方式"), R.id.commit);
        // After the album unlock, the album shows either its photos or its tip text.
        AppRun.await(() -> shown(app.view(R.id.info_recyclerView)) || shown(app.view(R.id.tv_photo_tips)));
        app.click(R.id.ll_social);
        AppRun.click(Home.dialog("是否使用一次机会解锁Ta的联系方式"), R.id.commit);
        AppRun.click(Home.dialog("今天免费解锁机会已经用完\n\n需要另外付费查看，是否付费?"), R.id.commit);
        AppRun.await(() -> "未安装微信或微信版本过低".equals(AppRun.toast()));
        // Taking the paid offer creates an order for `MAN` on the server, even though the WeChat
        // payment itself fails.
        assertNotNull(app.server.lastOrder(MAN));
    }
}
