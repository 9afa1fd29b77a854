/*
 * Covers the user tab's list and settings screens: likes, blacklist, customer-service contacts,
 * push switches, password change and log out. Follows and a block are set up through the API as
 * the man before he logs in. The like and blacklist screens are given a location through app.fix
 * before their lists are awaited. One step edits the test server's seed data by reflection so
 * fewer contacts are served. The second test changes a woman's password, logs out, and checks that
 * only the new password logs in.
 */
package com.quavovan.liaoliaobao.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.token.TokenStore;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.blacklist.BlackListPageFragment;
import com.quavovan.liaoliaobao.module.user.customer.CustomerFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.mylike.MyLikeListFragment;
import com.quavovan.liaoliaobao.module.user.setting.SettingFragment;
import com.quavovan.liaoliaobao.module.user.setting.push_message.PushMessageFragment;
import com.quavovan.liaoliaobao.module.user.setting.update_pwd.UpdatePwdFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.quavovan.liaoliaobao.user.UserRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** U11 my likes, U12 blacklist, U15 customer service, U16 settings, U17 change password, U18 log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /**
     * Presses back and waits until the given fragment is on top.
     */
    private void back(Class<? extends android.support.v4.app.Fragment> to) throws Exception {
        app.activity.onBackPressed();
        app.awaitTop(to);
    }

    @Test
    public void likesBlacklistAndCustomerService() throws Exception {
        app = new AppRun();
        int lily = id(register(app, "13900000041", 2, "Lily"));
        int amy = id(register(app, "13900000042", 2, "Amy"));
        String tom = register(app, "13900000043", 1, "Tom");
        // The man follows both women and blocks the second; the lambda returns the last call's
        // result because as() takes a value-returning lambda.
        as(tom, () -> {
            UserApi usr = ServiceManager.create(UserApi.class);
            usr.follow(lily, 1).blockingFirst();
            usr.follow(amy, 1).blockingFirst();
            return acc().friendForBidden(amy, 1).blockingFirst();
        });
        login(app, "13900000043", PWD);

        // U11: the list comes after a location fix; unfollow the first row
        app.click(R.id.rl_like);
        // The likes screen is given a location fix and must then show two rows.
        app.fix(31.2, 121.5);
        RecyclerView likes = awaitList(app, MyLikeListFragment.class, 2);
        // each row shows its distance
        TextView distance = likes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertTrue(distance.getText().toString(), distance.getVisibility() == android.view.View.VISIBLE && distance.getText().toString().endsWith("m"));
        // Unfollowing the first row removes it from the screen and leaves one favourite on the
        // server.
        tapRow(likes, 0, R.id.tv_follow);
        AppRun.await(() -> rows(likes) == 1);
        assertEquals(1, acc().getFavorites(new android.support.v4.util.ArrayMap<>()).blockingFirst().data.getData().size());
        back(MainFragment.class);

        // U12: remove Amy from the blacklist
        app.click(R.id.rl_blacklist);
        app.fix(31.2, 121.5);
        RecyclerView blocked = awaitList(app, BlackListPageFragment.class, 1);
        // Removing the only blocked user empties both the screen and the server's blacklist.
        tapRow(blocked, 0, R.id.item_black_list_remove_black);
        AppRun.await(() -> rows(blocked) == 0);
        assertEquals(0, acc().getblackList(1, "0", "0").blockingFirst().data.getData().size());
        back(MainFragment.class);
        // the next timed fix (3 minutes on) reaches neither closed screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(app.top() instanceof MainFragment);

        // U15: the contacts from the server, copied to the clipboard
        app.click(R.id.rl_customer);
        app.awaitTop(CustomerFragment.class);
        AppRun.await(() -> "800100200".equals(text(R.id.tv_qq)));
        assertEquals("kefu_service", text(R.id.tv_wechat));
        app.click(R.id.tv_copy_wechat);
        // Copying changes the button text to the copied label and puts the WeChat id on the
        // clipboard.
        assertEquals("已复制", text(R.id.tv_copy_wechat));
        ClipboardManager clip = (ClipboardManager) app.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_service", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // a list of the QQ contact alone fills that one, and the request ends (its loading dialog goes)
        java.lang.reflect.Field api = app.server.getClass().getDeclaredField("api"), seed = api.getType().getDeclaredField("seed");
        api.setAccessible(true);
        seed.setAccessible(true);
        com.google.gson.JsonArray kf = ((com.google.gson.JsonObject) seed.get(api.get(app.server))).getAsJsonArray("kf");
        kf.remove(1);
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);
        app.click(R.id.rl_customer);
        app.awaitTop(CustomerFragment.class);
        AppRun.await(() -> "800100200".equals(text(R.id.tv_qq)));
        // The loading dialog closing shows the request ended even with only the QQ contact served.
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void pushSwitchesChangePasswordAndLogOut() throws Exception {
        app = new AppRun();
        register(app, "13900000044", 2, "Lily");
        login(app, "13900000044", PWD);
        app.click(R.id.rl_setting);
        app.awaitTop(SettingFragment.class);

        // U16: the push switches only toast
        app.click(R.id.rl_push_message);
        app.awaitTop(PushMessageFragment.class);
        app.click(R.id.cbx_chat);
        // Each push switch tap only toasts its new checked state.
        assertEquals("true", AppRun.toast());
        app.click(R.id.cbx_chat);
        assertEquals("false", AppRun.toast());
        back(SettingFragment.class);

        // U17: the rules, then the code sent to the mobile changes the password
        app.click(R.id.rl_update_pwd);
        app.awaitTop(UpdatePwdFragment.class);
        app.type(R.id.et_mobile, "13900000044");
        app.click(R.id.tv_commit);
        // Submitting without a code is refused first.
        assertEquals("请输入验证码", AppRun.toast());
        app.click(R.id.tv_code);
        // Tapping get-code makes the server record an SMS code for this mobile, which the test
        // then types in.
        AppRun.await(() -> app.server.lastSmsCode("13900000044") != null);
        app.type(R.id.et_code, app.server.lastSmsCode("13900000044"));
        app.type(R.id.et_pwd, "new123");
        app.type(R.id.et_again_pwd, "new124");
        app.click(R.id.tv_commit);
        // With a valid code, mismatched passwords are refused with the mismatch toast.
        assertEquals("两次输入的密码不一致", AppRun.toast());
        app.type(R.id.et_again_pwd, "new123");
        app.type(R.id.et_code, "0" + app.server.lastSmsCode("13900000044"));
        app.click(R.id.tv_commit);
        // Prefixing the code with 0 makes it wrong, and the server's wrong-code toast is awaited.
        AppRun.await(() -> "验证码错误".equals(AppRun.toast()));
        app.type(R.id.et_code, app.server.lastSmsCode("13900000044"));
        app.click(R.id.tv_commit);
        // The right code and matching passwords return to the settings screen.
        app.awaitTop(SettingFragment.class);
        back(MainFragment.class);

        // U18: log out, then log in with the new password
        assertNotNull(EMClient.getInstance().getCurrentUser());
        app.click(R.id.rl_out_login);
        assertEquals("确定退出吗？", confirm());
        app.awaitTop(LoginFragment.class);
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(TokenStore.getAccessToken());
        app.type(R.id.et_login_account, "13900000044");
        app.type(R.id.et_login_pwd, PWD);
        app.click(R.id.tv_commit);
        // The old password must now fail and the new one must log in.
        AppRun.await(() -> "手机号或密码错误".equals(AppRun.toast()));
        app.type(R.id.et_login_pwd, "new123");
        app.click(R.id.tv_commit);
        app.awaitTop(MainFragment.class);
    }
}
