/*
 * Exercises the radio tab under Robolectric through RadioRun. Each test seeds users and broadcasts
 * through the app's APIs as other users, then logs in one viewer and drives the list, filters,
 * publish screen and detail screen by tapping views. Results are checked on screen and on the
 * server through radio() and info(), which read with the logged-in viewer's token. Each test
 * builds its own run, and tearDown stops its app.
 */
package com.quavovan.liaoliaobao.radio;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;
import com.quavovan.liaoliaobao.module.home.detail.UserInfoDetailFragment;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.radio.detail.RadioDetailFragment;
import com.quavovan.liaoliaobao.module.radio.publish.RadioPublishFragment;
import com.quavovan.liaoliaobao.view.dialog.more_select.MoreSelectDialog;
import com.quavovan.liaoliaobao.view.dialog.publish_broadcast.PublishBroadCastDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.quavovan.liaoliaobao.AppRun.toast;
import static com.quavovan.liaoliaobao.radio.RadioRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs R1–R8 from MainActivity's radio tab. */
@RunWith(RobolectricTestRunner.class)
public class RadioJobsTest {
    /**
     * Created anew in each test; tearDown needs it set.
     */
    private RadioRun run;

    @After
    public void tearDown() {
        run.app.stop();
    }

    @Test
    public void browsePagesNewestFirstAndPreviewsPhotos() throws Exception {
        run = new RadioRun();
        // Each broadcast gets a new woman as author, and only the sixteenth carries two photos, so
        // the newest row is the one with an image grid.
        for (int i = 1; i <= 16; i++)
            run.publish(run.user(2, "W" + i, false), "约会" + i, 1, 101, 1, 0, i == 16 ? new File[]{png("a"), png("b")} : new File[0]);
        run.login(run.user(1, "Tom", true));
        // The first page brings 15 of the 16, so position 15 is the footer, not a broadcast.
        run.awaitRows(15);
        run.row(15, 0); // scrolled to the end, the load-more footer asks for page 2
        run.awaitRows(16);
        // After page 2 the data holds 16, so position 16 is the footer again, now showing the end
        // text.
        AppRun.await(() -> "没有更多了".equals(text(run.row(16, 0))));
        assertEquals("约会16", text(run.row(0, R.id.tv_content)));
        assertEquals("约会1", text(run.row(15, R.id.tv_content)));
        // The viewer is a man with membership, so women's broadcasts offer sign-up.
        assertEquals("我要报名", text(run.row(0, R.id.tv_sign)));

        NineGridImageView grid = run.row(0, R.id.ngl_images);
        assertEquals(2, grid.getChildCount());
        // Tapping the second image opens the preview at index 1 with both images.
        tap(grid.getChildAt(1));
        Intent preview = shadowOf(run.app.activity).getNextStartedActivity();
        assertEquals("com.previewlibrary.GPreviewActivity", preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("preview.index", -1));
        assertEquals(2, preview.getParcelableArrayListExtra("preview.data").size());
    }

    @Test
    public void filterByGenderAndCity() throws Exception {
        run = new RadioRun();
        // publish takes author, text, province, city, open comment flag and same-sex flag; this
        // one is a woman's in province 1, city 101.
        run.publish(run.user(2, "BJ", false), "北京的约会", 1, 101, 1, 0);
        run.publish(run.user(1, "Max", false), "男士的约会", 1, 101, 1, 1);
        // These fields stay set for every later publish of this run.
        run.types = run.hopes = ""; // a broadcast with no programme or hopes
        run.publish(run.user(2, "GZ", false), "广州的约会", 2, 201, 1, 0);
        run.login(run.user(1, "Tom", true));
        run.awaitRows(3);

        run.app.click(R.id.tv_radio_gender);
        // Gender wheel index 2 keeps the two women's broadcasts, index 1 only the man's, index 0
        // all three.
        pick(2);
        assertEquals("女", text(run.app.view(R.id.tv_radio_gender)));
        run.awaitRows(2);
        run.app.click(R.id.tv_radio_gender);
        pick(1);
        run.awaitRows(1);
        assertEquals("男士的约会", text(run.row(0, R.id.tv_content)));
        // The viewer Tom is a man, and a man's broadcast offers him no sign-up.
        assertNotEquals(View.VISIBLE, run.row(0, R.id.ll_sign).getVisibility()); // no sign-up between men
        run.app.click(R.id.tv_radio_gender);
        pick(0);
        run.awaitRows(3);

        run.app.click(R.id.tv_radio_city);
        // Province wheel index 1, city index 0 picks the only broadcast published in province 2,
        // city 201.
        pick(1, 0);
        assertEquals("约会范围:广州市", text(run.app.view(R.id.tv_radio_city)));
        run.awaitRows(1);
        assertEquals("广州的约会", text(run.row(0, R.id.tv_content)));
        // That broadcast was sent with empty programme and hopes; joining the two texts checks
        // both are empty at once, so text left over from an earlier bound row would show.
        assertEquals("", text(run.row(0, R.id.tv_show)) + text(run.row(0, R.id.tv_dating_hopes))); // none from the row shown before
        run.app.click(R.id.tv_radio_city);
        // The cancel button sets the range back to the whole country and all three rows return.
        pickerCancel();
        assertEquals("约会范围:全国", text(run.app.view(R.id.tv_radio_city)));
        run.awaitRows(3);
    }

    @Test
    public void publishChecksInOrderAndPaysForTheDaysSecond() throws Exception {
        run = new RadioRun();
        // She publishes today's first broadcast through the API, so the one sent from the screen
        // is her second and must be paid for; Ann only reads the list at the end.
        String she = run.user(2, "Lily", false), other = run.user(2, "Ann", false);
        run.publish(she, "今天第一条", 1, 101, 1, 0);
        run.login(she);
        ShadowLocationManager gps = shadowOf((LocationManager) run.app.activity.getSystemService(Context.LOCATION_SERVICE));
        // With no last location on either provider the GPS check fails until a location is
        // supplied further down.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, null); // no fix yet when the screen opens
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        run.app.click(R.id.tv_publish);
        PublishBroadCastDialog types = (PublishBroadCastDialog) run.app.activity.getSupportFragmentManager().findFragmentByTag("publishBroadCastDialog");
        RecyclerView grid = types.getView().findViewById(R.id.rv_publish_broadcast);
        assertEquals(8, grid.getAdapter().getItemCount());
        // Type cell 2 of the eight opens the publish screen; it is later stored as dating_types
        // "3".
        tap(at(grid, 2, 0));
        run.app.awaitTop(RadioPublishFragment.class);
        assertEquals("看电影", text(run.app.view(R.id.toolbar_title_tv)));

        // Each press of commit names only the first missing field, in this order: hopes, region,
        // date, time, content, GPS.
        run.app.click(R.id.tv_commit);
        assertEquals("请选择约会期望", toast());
        run.app.click(R.id.ll_show);
        MoreSelectDialog hopes = (MoreSelectDialog) run.app.top().getChildFragmentManager().findFragmentByTag("dialog");
        RecyclerView items = hopes.getView().findViewById(R.id.mRecycleView);
        // The fourth tap is refused with the limit toast, so confirming leaves three
        // comma-separated hopes.
        for (int i = 0; i < 4; i++) tap(at(items, i, 0));
        assertEquals("最多能选择3个", toast());
        tap(hopes.getView().findViewById(R.id.confirmBtn));
        assertEquals(3, text(run.app.view(R.id.tv_show)).split(",").length);

        run.app.click(R.id.tv_commit);
        assertEquals("请选择约会地区", toast());
        run.app.click(R.id.ll_address);
        pick(2, 0);
        assertEquals("上海上海市", text(run.app.view(R.id.tv_address)));
        run.app.click(R.id.tv_commit);
        assertEquals("请选择约会日期", toast());
        run.app.click(R.id.ll_date);
        // No indexes: the wheels keep their starting values, which give today's date.
        pick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(run.app.view(R.id.tv_date)));
        run.app.click(R.id.tv_commit);
        assertEquals("请选择约会时间", toast());
        run.app.click(R.id.ll_time);
        // Time wheel index 4 yields the suffix checked later in dating_time_str.
        pick(4);
        run.app.click(R.id.tv_commit);
        assertEquals("请输入内容", toast());
        run.app.type(R.id.et_content, "周末一起看电影");
        run.app.click(R.id.tv_commit);
        assertEquals("请打开GPS定位", toast());
        // Supplies a location so the GPS check passes.
        run.app.fix(31.23, 121.47);

        tap(at(run.app.view(R.id.bga_ninePhotoLayout), 0, 0));
        run.answerPicker(9, png("p1"), png("p2"));
        // Two picked photos plus one more cell make three grid items.
        assertEquals(3, ((RecyclerView) run.app.view(R.id.bga_ninePhotoLayout)).getAdapter().getItemCount());
        // Unchecking comments is what stores open_comment 0.
        run.app.click(R.id.cbx_comments);
        assertEquals("对同性可见", text(run.app.view(R.id.cbx_gender)));
        run.app.click(R.id.cbx_gender);

        // Her second broadcast of the day needs paying: the order goes to WeChat, which is not installed.
        run.app.click(R.id.tv_commit);
        AppRun.await(() -> "未安装微信或微信版本过低".equals(toast()));
        // The failed payment leaves her on the publish screen, and the server still holds only her
        // first broadcast.
        assertTrue(run.app.top() instanceof RadioPublishFragment);
        assertEquals("今天第一条", radio().getUserBroadcastInfo().blockingFirst().data.getText());

        // Marking her last order paid lets the next commit publish without another payment.
        assertTrue(run.app.server.notifyPaid(run.app.server.lastOrder(she)));
        run.app.click(R.id.tv_commit);
        AppRun.await(() -> "发布成功".equals(toast()) && run.app.top() instanceof MainFragment);
        RadioListBean mine = radio().getUserBroadcastInfo().blockingFirst().data;
        assertEquals("周末一起看电影", mine.getText());
        assertEquals("3", mine.getDating_types());
        assertEquals(today + "晚上", mine.getDating_time_str());
        assertEquals(0, mine.getOpen_comment());
        // Both picked photos are uploaded.
        assertEquals(2, mine.getBroadcastResources().size());
        // Another woman's list shows it first, newest first.
        assertEquals("周末一起看电影", run.listedTo(other).get(0).getText());
    }

    @Test
    public void photoRemovedBeforeSendingAgainIsNotUploaded() throws Exception {
        // Same publish flow with one photo, up to the failed payment.
        run = new RadioRun();
        String she = run.user(2, "Lily", false);
        run.publish(she, "今天第一条", 1, 101, 1, 0);
        run.login(she);
        run.app.click(R.id.tv_publish);
        PublishBroadCastDialog types = (PublishBroadCastDialog) run.app.activity.getSupportFragmentManager().findFragmentByTag("publishBroadCastDialog");
        tap(at(types.getView().findViewById(R.id.rv_publish_broadcast), 2, 0));
        run.app.awaitTop(RadioPublishFragment.class);
        run.app.click(R.id.ll_show);
        MoreSelectDialog hopes = (MoreSelectDialog) run.app.top().getChildFragmentManager().findFragmentByTag("dialog");
        tap(at(hopes.getView().findViewById(R.id.mRecycleView), 0, 0));
        tap(hopes.getView().findViewById(R.id.confirmBtn));
        run.app.click(R.id.ll_address);
        pick(2, 0);
        run.app.click(R.id.ll_date);
        pick();
        run.app.click(R.id.ll_time);
        pick(4);
        run.app.type(R.id.et_content, "周末一起看电影");
        run.app.fix(31.23, 121.47);
        tap(at(run.app.view(R.id.bga_ninePhotoLayout), 0, 0));
        run.answerPicker(9, png("p1"));
        run.app.click(R.id.tv_commit);
        AppRun.await(() -> "未安装微信或微信版本过低".equals(toast()));

        // She takes the photo out, pays and sends again: the broadcast goes without it.
        tap(at(run.app.view(R.id.bga_ninePhotoLayout), 0, R.id.tv_nine_delete));
        // The photo was deleted before paying; the resend must upload the grid as it stands now,
        // so no resources reach the server.
        assertTrue(run.app.server.notifyPaid(run.app.server.lastOrder(she)));
        run.app.click(R.id.tv_commit);
        AppRun.await(() -> "发布成功".equals(toast()) && run.app.top() instanceof MainFragment);
        assertEquals(0, radio().getUserBroadcastInfo().blockingFirst().data.getBroadcastResources().size());
    }

    @Test
    public void likeSignUpWithPhotoAndCommentFromTheList() throws Exception {
        run = new RadioRun();
        run.publish(run.user(2, "Lily", false), "看电影吗", 1, 101, 1, 0);
        run.login(run.user(1, "Tom", true));
        run.awaitRows(1);
        int id = run.id(0);

        // Liking updates the row's count to 1 and the server's like count.
        tap(run.row(0, R.id.ll_like));
        AppRun.await(() -> "1".equals(text(run.row(0, R.id.tv_like))));
        assertEquals(1, info(id).getLike_count());

        // Sign-up asks for confirmation, then the picker allows one photo.
        tap(run.row(0, R.id.ll_sign));
        confirm("申请查看需要给对方发送一张照片", R.id.commit);
        run.answerPicker(1, png("me"));
        AppRun.await(() -> "您已参与".equals(text(run.row(0, R.id.tv_sign))));
        assertFalse(info(id).getIs_apply().isEmpty());
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        tap(run.row(0, R.id.ll_sign));
        // Once signed up, tapping sign again opens no new dialog.
        assertSame(last, ShadowDialog.getLatestDialog());

        comment(run.row(0, R.id.ll_comment), "我来啦");
        AppRun.await(() -> "评论成功".equals(toast()));
        assertEquals("我来啦", info(id).comments.get(0).getText());
    }

    @Test
    public void deleteOnlyShowsItsToast() throws Exception {
        run = new RadioRun();
        run.publish(run.user(1, "Max", false), "一起吃饭", 1, 101, 1, 0);
        run.login(run.user(2, "Lily", false));
        run.awaitRows(1);
        tap(run.row(0, R.id.ll_del));
        confirm("确定删除该条约会电台吗？", R.id.commit);
        assertEquals("接口删除没有广播id", toast());
        assertEquals("一起吃饭", info(run.id(0)).getText());
    }

    @Test
    public void detailFromTheAuthorsProfileLikesSignsUpAndComments() throws Exception {
        run = new RadioRun();
        run.publish(run.user(2, "Lily", false), "看电影吗", 1, 101, 1, 0, png("a"));
        run.login(run.user(1, "Tom", true));
        run.awaitRows(1);
        int id = run.id(0);
        tap(run.row(0, R.id.iv_radio_avatar));
        run.app.awaitTop(UserInfoDetailFragment.class);
        AppRun.await(() -> "Lily".equals(text(run.app.view(R.id.tv_title))));
        run.app.click(R.id.rl_info_broadcast);
        run.app.awaitTop(RadioDetailFragment.class);
        AppRun.await(() -> ((RecyclerView) run.app.view(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("看电影吗", text(detail(R.id.tv_content)));

        tap(detail(R.id.ll_like));
        AppRun.await(() -> "1".equals(text(detail(R.id.tv_like))));
        // Unlike the list, the picker starts straight from this tap with no confirm step.
        tap(detail(R.id.ll_sign));
        run.answerPicker(1, png("me"));
        AppRun.await(() -> "您已参与".equals(text(detail(R.id.tv_sign))));
        comment(detail(R.id.ll_comment), "好呀");
        AppRun.await(() -> "评论成功".equals(toast()));
        RadioListBean b = info(id);
        assertEquals(1, b.getLike_count());
        assertFalse(b.getIs_apply().isEmpty());
        assertEquals("好呀", b.comments.get(0).getText());
    }

    /**
     * A view of the one broadcast shown on the detail screen, or the item itself for id 0.
     */
    private <V extends View> V detail(int id) {
        return at(run.app.view(R.id.recyclerView), 0, id);
    }
}
