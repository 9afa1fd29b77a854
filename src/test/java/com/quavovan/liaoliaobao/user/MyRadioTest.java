/*
 * Checks a user's own broadcast screen with its comments and its sign-up list. A man publishes and
 * comments. A woman is verified, comments and applies, all through the API as each user. Then the
 * man logs in, deletes her comment, approves her sign-up, opens a chat with her and deletes the
 * broadcast from its popup. The second test checks the screen for a user who has published
 * nothing.
 */
package com.quavovan.liaoliaobao.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.lite.ChatUser;
import com.quavovan.liaoliaobao.module.message.chat.ChatActivity;
import com.quavovan.liaoliaobao.module.user.my_radio.MyRadioFragment;
import com.quavovan.liaoliaobao.module.user.my_radio.registerRadio.MyRadioRegisterListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jaydenxiao.common.manager.ServiceManager;

import static com.quavovan.liaoliaobao.user.UserRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** U7 my broadcast with its comments, U8 its sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class MyRadioTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void myBroadcastCommentsAndSignUps() throws Exception {
        app = new AppRun();
        String tom = register(app, "13900000021", 1, "Tom");
        String lily = register(app, "13900000022", 2, "Lily");
        publish(app, tom, "周五晚上吃饭");
        RadioApi rad = ServiceManager.create(RadioApi.class);
        // as() hands back the lambda's value, so the broadcast id can be read as the man.
        int broadcast = as(tom, () -> rad.getUserBroadcastInfo().blockingFirst().data.getId());
        as(tom, () -> rad.addBroadcaseComment(broadcast, "欢迎报名").blockingFirst());
        // The woman is verified and approved before she comments and applies.
        as(lily, () -> acc().verify(filePart(app, "me"), "lily@alipay", "李丽").blockingFirst());
        assertTrue(app.server.approveVerification("13900000022"));
        as(lily, () -> rad.addBroadcaseComment(broadcast, "我想去").blockingFirst());
        as(lily, () -> rad.broadcastsDatingApply(broadcast, filePart(app, "apply")).blockingFirst());
        int lilyId = id(lily);

        login(app, "13900000021", PWD);
        // U7: the broadcast and its comments; delete Lily's comment
        app.click(R.id.rl_broadcase);
        app.awaitTop(MyRadioFragment.class);
        RecyclerView comments = app.view(R.id.comment_recyclerView);
        // Two comments are listed: the man's and then the woman's.
        AppRun.await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("Tom", text(R.id.tv_name));
        assertEquals("周五晚上吃饭", text(R.id.tv_content));
        // Position 1 is the woman's comment; its delete button must remove it both from the list
        // and on the server.
        tapRow(comments, 1, R.id.item_comment_del);
        AppRun.await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals(1, rad.getbroadcaseCommentList(broadcast).blockingFirst().data.getData().size());

        // U8: the sign-ups; approve Lily, then contact her
        app.click(R.id.ll_sign);
        app.awaitTop(MyRadioRegisterListFragment.class);
        RecyclerView signUps = app.view(R.id.radioListRecyclerView);
        AppRun.await(() -> signUps.getAdapter().getItemCount() == 1);
        tapRow(signUps, 0, 0);
        TextView agree = signUps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_datio_notice_agree);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        // After approval, the same row's button changes from the agree label to the contact label.
        AppRun.await(() -> "联系Ta".equals(((TextView) signUps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_datio_notice_agree)).getText().toString()));
        tapRow(signUps, 0, R.id.item_datio_notice_agree);
        // Tapping contact starts ChatActivity with the woman's user id passed as a string extra.
        Intent chat = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(lilyId), chat.getStringExtra("userId"));
        String peer = null;
        // Her nickname must also be stored locally in LitePal's ChatUser table under her id.
        for (ChatUser u : LitePal.findAll(ChatUser.class)) if (u.getUserId() == lilyId) peer = u.getNickName();
        assertEquals("Lily", peer);
        app.activity.onBackPressed();
        app.awaitTop(MyRadioFragment.class);

        // delete the broadcast from the popup
        app.click(R.id.ll_all);
        // The popup opened from the all button is read through Robolectric's application shadow.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_del).performClick();
        AppRun.await(() -> app.view(R.id.base_layout).getVisibility() == View.GONE);
        assertFalse(popup.isShowing());
        // Once deleted, the server answers 404 when the broadcast is requested for this user.
        assertEquals(404, rad.getUserBroadcastInfo().blockingFirst().code);
    }

    @Test
    public void noBroadcastHidesTheLayout() throws Exception {
        app = new AppRun();
        register(app, "13900000023", 2, "Lily");
        login(app, "13900000023", PWD);
        app.click(R.id.rl_broadcase);
        app.awaitTop(MyRadioFragment.class);
        AppRun.await(() -> app.view(R.id.base_layout).getVisibility() == View.GONE);
        // With no broadcast, the layout is hidden and a toast says nothing was published.
        assertEquals("您还没有发布约会", AppRun.toast());
    }
}
