/*
 * Exercises the photo rules on another user's profile through the running app and the stub server.
 * Setup registers the man 阿明 and the woman 小红 and activates him with her code. Each test then
 * uploads photos or sets privacy over the API, logs in, opens a profile from the home list and
 * acts on it. In the paid steps the app stops at a toast that WeChat is missing; the test then
 * marks the last order paid on the server itself and reloads the screen to see the result.
 */
package com.quavovan.liaoliaobao.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaydenxiao.common.manager.ServiceManager;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.NotificationApi;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.bean.message.MessageListBean;
import com.quavovan.liaoliaobao.module.home.detail.UserInfoDetailFragment;
import com.quavovan.liaoliaobao.module.photoImage.PhotoImageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** H9–H11: a locked album, a request to view with a picked photo, red-packet and burn-after-reading photos. */
@RunWith(RobolectricTestRunner.class)
public class HomePhotoTest {
    private static final String RED = "13900000001", LI = "13900000002", MAN = "13800000001";
    private AppRun app;
    private Home h;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        h = new Home(app);
        h.user(MAN, 1, "阿明");
        h.user(RED, 2, "小红");
        h.invite(MAN, RED);
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /**
     * Checks the view's own visibility only, unlike isShown, which also needs every parent to be
     * shown.
     */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The shown overlay of the photo pager's page whose title line reads this text. */
    private View overlay(String name) {
        // Only the pages the pager has attached as children are searched; returns null when none
        // matches.
        ViewGroup pager = app.view(R.id.photo_viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.ll_image_bg);
            if (shown(page) && name.equals(((TextView) page.findViewById(R.id.tv_photo_name)).getText().toString())) return page;
        }
        return null;
    }

    @Test
    public void lockedAlbumIsPaidByNonMemberAndOpenedFreeByMember() throws Exception {
        h.photo(RED, 3);
        // A price of 2000 shows as 20 元 below, so the price is sent in hundredths.
        h.privacy(RED, "privacy_status", 1, "view_album_price", 2000);
        h.user(LI, 2, "小丽");
        h.photo(LI, 3);
        // A locked album with no price set, used later for the member's free unlock.
        h.privacy(LI, "privacy_status", 1);
        app.start();
        h.login(MAN);
        h.open("小红");
        assertEquals("解锁她的相册(20 元)，会员免费", ((TextView) app.view(R.id.tv_photo_pay)).getText().toString());
        // The grid stays hidden while the album is locked.
        assertFalse(shown(app.view(R.id.info_recyclerView)));
        app.click(R.id.tv_photo_pay);
        AppRun.click(Home.dialog("查看小红的付费相册"), R.id.commit);
        AppRun.await(() -> "未安装微信或微信版本过低".equals(AppRun.toast()));
        // The test pays the order itself through the stub server; the profile must be reopened to
        // load the unlocked state.
        assertTrue(app.server.notifyPaid(app.server.lastOrder(MAN)));
        app.activity.onBackPressed();
        h.open("小红");
        AppRun.await(() -> shown(app.view(R.id.info_recyclerView)));
        assertFalse(shown(app.view(R.id.tv_photo_pay)));

        // A member: the cached profile is refreshed by the user tab, then one free unlock opens the album.
        h.vip(MAN);
        app.activity.onBackPressed();
        app.click(R.id.rb_main_user);
        // Membership is granted on the server; the user tab's refresh is what writes vip_ended_at
        // into UserCache.
        AppRun.await(() -> UserCache.getUserInfo().getVip_ended_at() != null);
        app.click(R.id.rb_main_home);
        h.open("小丽");
        app.click(R.id.tv_photo_pay);
        // A member gets a confirm dialog to spend one unlock instead of the payment dialog.
        AppRun.click(Home.dialog("是否使用一次机会解锁Ta的联系方式"), R.id.commit);
        AppRun.await(() -> shown(app.view(R.id.info_recyclerView)));
        // One unlock spent shows as a contact_amount of 1.
        assertEquals(1, h.as(MAN, () -> ServiceManager.create(UserApi.class).numberOfViews()).getContact_amount());
    }

    @Test
    public void requestToViewSendsThePickedPhoto() throws Exception {
        // Privacy status 2 shows the apply-to-view entry instead of the profile's details and
        // bottom bar.
        h.privacy(RED, "privacy_status", 2);
        app.start();
        h.login(MAN);
        h.tapRow("小红");
        app.awaitTop(UserInfoDetailFragment.class);
        AppRun.await(() -> shown(app.view(R.id.userui_apply_look_ll)));
        // the profile loads twice (its error toast each time): wait till both are answered (loading dialogs closed)
        AppRun.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertFalse(shown(app.view(R.id.ll_detail_home)));
        assertFalse(shown(app.view(R.id.ll_bottom)));
        app.click(R.id.userui_apply_look_ll);
        AppRun.click(Home.dialog("申请查看需要给对方发送一张照片\n\n确定申请嘛？"), R.id.commit);
        // The picker is started for a result; the test answers it with one PNG in the
        // picture.result extra, as if the user had picked it.
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(Home.png(new File(app.activity.getCacheDir(), "pick.png")).getPath()));
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("picture.result", picked));
        AppRun.await(() -> "申请成功，请等待对方通过".equals(AppRun.toast()));

        // 小红's messages of type 3 hold the request, with the sender's id and the sent image.
        MessageListBean request = h.as(RED, () -> ServiceManager.create(NotificationApi.class).getMessageList("3")).getData().get(0);
        assertEquals((int) h.ids.get(MAN), request.getData().getFrom_user_id());
        assertNotNull(request.getData().getMeta().getImage());
    }

    @Test
    public void burnAfterReadingIsMarkedViewedAndRedPacketIsPaid() throws Exception {
        int red = h.ids.get(RED);
        h.photo(RED, 1);
        h.photo(RED, 2);
        h.photo(RED, 3);
        app.start();
        h.login(MAN);
        h.open("小红");
        RecyclerView grid = app.view(R.id.info_recyclerView);
        // All three photos show before any is viewed.
        AppRun.await(() -> grid.getAdapter().getItemCount() == 3);
        Home.row(grid, 1).performClick();
        app.awaitTop(PhotoImageFragment.class);
        // The overlay with an empty title line is held by a long press; once viewed, it hides and
        // the server lists one photo fewer for the man.
        AppRun.await(() -> overlay("") != null);
        overlay("").performLongClick();
        AppRun.await(() -> overlay("") == null);
        assertEquals(2, h.as(MAN, () -> Home.acc().getFriendInfo(red)).getUser_medias().size());

        // The red-packet overlay starts a payment on a long press, which ends in the WeChat toast.
        overlay("红包图片").performLongClick();
        AppRun.await(() -> "未安装微信或微信版本过低".equals(AppRun.toast()));
        assertTrue(app.server.notifyPaid(app.server.lastOrder(MAN)));
        app.activity.onBackPressed();
        app.awaitTop(UserInfoDetailFragment.class);
        // Back on the profile, the grid reloads with two photos, and its first row reads 已解锁 once
        // the paid state arrives.
        AppRun.await(() -> grid.getAdapter().getItemCount() == 2);
        TextView label = Home.row(grid, 0).findViewById(R.id.item_user_details_photo_bg);
        AppRun.await(() -> "已解锁".equals(label.getText().toString()));
    }
}
