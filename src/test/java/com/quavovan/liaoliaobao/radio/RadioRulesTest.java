/*
 * Checks who may sign up for and comment on broadcasts: each test seeds broadcasts through the
 * API, logs in one kind of viewer and reads the toast, confirm dialog or screen that follows. Each
 * test builds its own RadioRun and tearDown stops its app.
 */
package com.quavovan.liaoliaobao.radio;

import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;
import com.quavovan.liaoliaobao.module.user.auth.AuthIDFragment;
import com.quavovan.liaoliaobao.module.user.member.MemberFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quavovan.liaoliaobao.AppRun.toast;
import static com.quavovan.liaoliaobao.radio.RadioRun.*;
import static org.junit.Assert.*;

/** Who may sign up for a date and comment: members among men, verified women, and only where comments are open. */
@RunWith(RobolectricTestRunner.class)
public class RadioRulesTest {
    private RadioRun run;

    @After
    public void tearDown() {
        run.app.stop();
    }

    @Test
    public void manWithoutVipIsOfferedMembershipAndMayNotComment() throws Exception {
        run = new RadioRun();
        run.publish(run.user(2, "Lily", false), "开放评论", 1, 101, 1, 0);
        // Lucy's broadcast closes comments; being newer, it is row 0 and Lily's open one row 1.
        run.publish(run.user(2, "Lucy", false), "关闭评论", 1, 101, 0, 0);
        run.login(run.user(1, "Tom", false));
        run.awaitRows(2);
        assertEquals("禁止评论", text(run.row(0, R.id.tv_comment)));
        tap(run.row(0, R.id.ll_comment));
        assertEquals("禁止评论", toast());
        tap(run.row(1, R.id.ll_comment));
        // On a broadcast open to comments, a man without membership is still refused.
        assertEquals("只有会员才可以评论", toast());
        tap(run.row(1, R.id.ll_sign));
        confirm("报名约会需要开通会员", R.id.commit);
        run.app.awaitTop(MemberFragment.class);
        // The server recorded neither a comment nor a sign-up from him.
        RadioListBean open = info(run.id(1));
        assertTrue(open.comments.isEmpty());
        assertTrue(open.getIs_apply().isEmpty());
    }

    @Test
    public void womanMustBeVerifiedToSignUpOrComment() throws Exception {
        run = new RadioRun();
        String she = run.user(2, "Lily", false);
        run.publish(run.user(1, "Max", false), "一起吃饭", 1, 101, 1, 0);
        run.login(she);
        run.awaitRows(1);
        tap(run.row(0, R.id.ll_comment));
        // An unverified woman is refused comments and sent to verification on sign-up.
        assertEquals("只有通过认证的用户才可以评论", toast());
        tap(run.row(0, R.id.ll_sign));
        confirm("报名约会需要先通过身份认证", R.id.commit);
        run.app.awaitTop(AuthIDFragment.class);
    }

    @Test
    public void verifiedWomanCommentsAndSignsUpRightAfterLogin() throws Exception {
        run = new RadioRun();
        String she = run.user(2, "Lily", false);
        // Verified before logging in, so she may comment and sign up at once.
        run.verified(she);
        run.publish(run.user(1, "Max", false), "一起吃饭", 1, 101, 1, 0);
        run.login(she);
        run.awaitRows(1);
        comment(run.row(0, R.id.ll_comment), "好呀");
        AppRun.await(() -> "评论成功".equals(toast()));
        tap(run.row(0, R.id.ll_sign));
        confirm("申请查看需要给对方发送一张照片", R.id.commit);
        run.answerPicker(1, png("me"));
        AppRun.await(() -> "您已参与".equals(text(run.row(0, R.id.tv_sign))));
    }
}
