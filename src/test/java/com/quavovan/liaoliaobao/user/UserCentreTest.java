/*
 * Drives the user tab of the app as a woman (gender 2) under Robolectric. Each test builds an
 * AppRun, registers the user through the server API with UserRun.register and logs in through the
 * login screen. It then taps views, answering the image picker, option wheels and confirm dialogs
 * with UserRun's helpers. Results are checked both on screen and by asking the server through
 * acc() and me(), which use the app's current token. One test swaps RxJava's io scheduler for a
 * hand-run queue, so tearDown resets RxJavaPlugins before stopping the app, and every test must
 * assign app before anything can fail.
 */
package com.quavovan.liaoliaobao.user;

import android.app.ProgressDialog;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.user.UpdateMediaBean;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.photoImage.PhotoImageFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.material.MaterialFragment;
import com.quavovan.liaoliaobao.module.user.wallet.WalletFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static com.quavovan.liaoliaobao.user.UserRun.*;
import static org.junit.Assert.*;

/** U1–U6 from the user tab, as a woman (the man's dashboard is in MemberTest). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private AppRun app;

    @After
    public void tearDown() {
        // The reset runs even when a test fails between setting its io scheduler handler and its
        // own reset, so the next test gets real schedulers again.
        RxJavaPlugins.reset();
        app.stop();
    }

    private TextView text(int id) {
        // AppRun.view hands back the type the caller asks for, so this only fixes that type to
        // TextView.
        return app.view(id);
    }

    @Test
    public void dashboardAvatarPhotosAndInviteCode() throws Exception {
        app = new AppRun();
        register(app, "13900000001", 2, "Lily");
        login(app, "13900000001", PWD);
        // U1: a woman sees wallet and verification, no member row
        assertEquals("Lily", nick(app).getText().toString());
        assertEquals("未认证", text(R.id.tv_auto).getText().toString());
        assertEquals(View.VISIBLE, app.view(R.id.rl_wallet).getVisibility());
        assertEquals(View.GONE, app.view(R.id.rl_member).getVisibility());
        assertEquals("0.00", text(R.id.tv_user_wallet).getText().toString());

        // U2: avatar through the picker
        app.click(R.id.user_iv_avatar);
        // The avatar tap started the picker; pick answers it with one image, and the upload then
        // has to run before the server profile has an avatar.
        pick(app, 1);
        AppRun.await(() -> me().getAvatar() != null);

        // U3: photos of a chosen type; a woman may pick red-packet photos
        app.click(R.id.tv_upload_image);
        // option(0) returns the wheel's labels and picks row 0, the red-packet photos; the type
        // check below shows that row 0 is stored as media type 1.
        assertEquals(java.util.Arrays.asList("红包照片", "普通照片"), option(0));
        pick(app, 2);
        RecyclerView grid = app.view(R.id.user_recyclerView);
        // Both picked images must be on the server and in the grid before the type of the first is
        // read.
        AppRun.await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, acc().getUserMedias(me().getId()).blockingFirst().data.get(0).getType());

        // U4: open the second photo and delete it; the first stays
        int first = acc().getUserMedias(me().getId()).blockingFirst().data.get(0).getId();
        // tapRow with childId 0 taps the row itself; position 1 is the second photo, so the
        // viewer's title reads 2/2, position plus one over the count.
        tapRow(grid, 1, 0);
        app.awaitTop(PhotoImageFragment.class);
        assertEquals("2/2", text(R.id.toolbar_title_tv).getText().toString());
        assertEquals("删除", text(R.id.tv_right).getText().toString());
        app.click(R.id.tv_right);
        AppRun.await(() -> "删除成功".equals(AppRun.toast()));
        List<UpdateMediaBean> left = acc().getUserMedias(me().getId()).blockingFirst().data;
        assertEquals(1, left.size());
        assertEquals(first, left.get(0).getId());
        // the first one too; the delete button that stays then does nothing
        org.robolectric.shadows.ShadowToast.reset();
        app.click(R.id.tv_right);
        AppRun.await(() -> "删除成功".equals(AppRun.toast()));
        // This third tap, with no photo left, must neither delete nor throw; the server list is
        // then empty.
        app.click(R.id.tv_right);
        assertTrue(acc().getUserMedias(me().getId()).blockingFirst().data.isEmpty());
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);

        // U6: ask for a friend's invite code
        app.click(R.id.rl_invitation_code);
        // confirm taps the dialog's confirm button and returns its message, so the request is only
        // sent from here on.
        assertEquals("确定帮朋友申请邀请码吗？", confirm());
        AppRun.await(() -> "提交申请成功".equals(AppRun.toast()));
        assertEquals(1, acc().inviteCodeList(1).blockingFirst().data.getData().size());
    }

    @Test
    public void userTabReloadsOnReturnFromAScreen() throws Exception {
        app = new AppRun();
        register(app, "13900000005", 2, "Iris");
        login(app, "13900000005", PWD);
        app.click(R.id.rl_wallet);
        app.awaitTop(WalletFragment.class);
        // Waiting until the balance shows and no progress dialog is showing makes sure the wallet
        // screen has finished loading before the server profile changes behind it.
        AppRun.await(() -> "0.00".equals(text(R.id.tv_balance).getText().toString())
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("nickname", "Ivy");
        // The nickname changes on the server with the app's own token, not through the UI, so only
        // a reload on return to the tab can show it.
        acc().updateUserInfo(p).blockingFirst();
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);
        AppRun.await(() -> "Ivy".equals(nick(app).getText().toString()));
    }

    @Test
    public void editProfilePrefilled() throws Exception {
        app = new AppRun();
        String token = register(app, "13900000003", 2, "Rose");
        // The profile is filled in on the server before the app logs in, so the edit screen must
        // take every value from the server; as returns the Callable's value, here the upload's
        // result, which the test does not use.
        as(token, () -> {
            ArrayMap<String, Object> p = new ArrayMap<>();
            p.put("birth_at", "1995-05-06");
            p.put("career_id", 101);
            p.put("province_id", 2);
            p.put("city_id", 201);
            p.put("dating_types", "1,2");
            p.put("dating_hopes", "1");
            p.put("user_regions", "2-201");
            p.put("qq", "12345");
            acc().updateUserInfo(p).blockingFirst();
            return acc().uploadAvatal(filePart(app, "avatar")).blockingFirst();
        });
        login(app, "13900000003", PWD);
        app.click(R.id.tv_info_material);
        app.awaitTop(MaterialFragment.class);
        assertEquals("修改资料", text(R.id.toolbar_title_tv).getText().toString());
        assertEquals("Rose", text(R.id.et_nickName).getText().toString());
        assertEquals("1995-05-06", text(R.id.tv_age).getText().toString());
        // register sets the WeChat id to wx_ plus the nickname.
        assertEquals("wx_Rose", text(R.id.et_wx).getText().toString());
        assertEquals("12345", text(R.id.et_qq).getText().toString());
        app.type(R.id.et_nickName, "Rosa");
        // a new avatar replaces the one on the server
        String avatar = me().getAvatar();
        app.click(R.id.rl_image);
        pick(app, 1);
        app.click(R.id.tv_commit);
        AppRun.await(() -> "提交成功".equals(AppRun.toast()));
        assertEquals("Rosa", me().getNickname());
        assertNotEquals(avatar, me().getAvatar());
        // Committing the edit must leave the gender set at registration unchanged.
        assertEquals(2, me().getGender());
    }

    @Test
    public void entriesWithoutProfileDoNothing() throws Exception {
        app = new AppRun();
        register(app, "13900000005", 2, "Iris");
        // Logs in by hand rather than with login, which would open the user tab and wait for a
        // nickname that can never arrive once the server is stopped.
        app.start();
        app.awaitTop(LoginFragment.class);
        app.type(R.id.et_login_account, "13900000005");
        app.type(R.id.et_login_pwd, PWD);
        app.click(R.id.tv_commit);
        app.awaitTop(MainFragment.class);
        // the user tab's profile unanswered (the server gone): upload, verification and member do nothing
        app.server.stop();
        app.click(R.id.rb_main_user);
        // The taps below come only after no progress dialog is showing, so they meet the tab after
        // its profile request has ended.
        AppRun.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        app.click(R.id.tv_upload_image);
        app.click(R.id.tv_auto);
        app.click(R.id.rl_member);
        // None of the three taps may open a screen, so the main fragment stays on top.
        assertTrue(app.top() instanceof MainFragment);
    }

    @Test
    public void cancelledUploadStillReloadsAndLastUploadRefreshes() throws Exception {
        app = new AppRun();
        String token = register(app, "13900000006", 2, "Iris");
        login(app, "13900000006", PWD);

        // the photo type picker cancelled: coming back to the tab still reloads the profile
        app.click(R.id.tv_upload_image);
        // An index below zero taps the wheel's cancel button instead of picking a row.
        option(-1);
        as(token, () -> {
            ArrayMap<String, Object> p = new ArrayMap<>();
            p.put("nickname", "Ivy");
            return acc().updateUserInfo(p).blockingFirst();
        });
        // Leaving for the home tab and coming back is what must trigger the reload.
        app.click(R.id.rb_main_home);
        app.click(R.id.rb_main_user);
        AppRun.await(() -> "Ivy".equals(nick(app).getText().toString()));

        // two photos whose second upload answers first: the list shows both once both have answered
        List<Runnable> sent = new ArrayList<>();
        // Every io task is now added to sent instead of running, so the test decides when each
        // upload's request runs and in what order.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(sent::add));
        app.click(R.id.tv_upload_image);
        option(1);
        pick(app, 2);
        // pick queued one upload per image, and none has run yet.
        assertEquals(2, sent.size());
        Runnable first = sent.remove(0);
        // The array is built once before the loop, taking the second upload out of sent, so the
        // second upload runs and answers before the first.
        for (Runnable upload : new Runnable[]{sent.remove(0), first}) {
            upload.run();
            AppRun.idle();
            while (!sent.isEmpty()) { // what the answer started (a list refresh) runs before the next upload
                sent.remove(0).run();
                AppRun.idle();
            }
        }
        // Restores real schedulers, so io work started from here on runs without the test running
        // it by hand.
        RxJavaPlugins.reset();
        RecyclerView grid = app.view(R.id.user_recyclerView);
        AppRun.await(() -> grid.getAdapter().getItemCount() == 2);
    }
}
