/*
 * Checks, as a man, which user-tab rows and privacy options he gets and how buying VIP works,
 * after a woman has published a broadcast. Alipay must make no order. A WeChat attempt must make
 * an order but fail to pay, because WeChat is not installed. VIP must start only after the test
 * server is notified that this order was paid.
 */
package com.quavovan.liaoliaobao.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.member.MemberFragment;
import com.quavovan.liaoliaobao.module.user.member.PayStatusFragment;
import com.quavovan.liaoliaobao.module.user.privacy.PrivacySettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.quavovan.liaoliaobao.user.UserRun.*;
import static org.junit.Assert.*;

/** U1, U3 and U10 as a man, U9 buying VIP. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void manBuysVipWhichPaysOnlyOnNoticeAndOpensSignUp() throws Exception {
        app = new AppRun();
        // The woman's broadcast exists on the server before the man logs in.
        publish(app, register(app, "13900000011", 2, "Lily"), "周末看电影");
        register(app, "13900000012", 1, "Tom");
        login(app, "13900000012", PWD);
        // U1 as a man: member row, no wallet or verification; U3: only ordinary photos
        assertEquals(View.VISIBLE, app.view(R.id.rl_member).getVisibility());
        // The wallet and verification rows are INVISIBLE rather than GONE for a man, so they keep
        // their place in the layout.
        assertEquals(View.INVISIBLE, app.view(R.id.rl_wallet).getVisibility());
        assertEquals(View.INVISIBLE, app.view(R.id.tv_auto).getVisibility());
        assertEquals("升级会员尊享会员特权", text(R.id.tv_member));
        app.click(R.id.tv_upload_image);
        // The upload menu for a man offers a single choice, ordinary photos.
        assertEquals(Collections.singletonList("普通照片"), option(0));
        pick(app, 1);
        // The chosen photo must appear as the only item in the user's photo list.
        AppRun.await(() -> ((RecyclerView) app.view(R.id.user_recyclerView)).getAdapter().getItemCount() == 1);
        // U10 as a man: no paid album choice
        app.click(R.id.rl_private_setting);
        app.awaitTop(PrivacySettingFragment.class);
        assertEquals(View.GONE, app.view(R.id.rl_photo).getVisibility());
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);

        // U9: explain and prices from the server
        app.click(R.id.rl_member);
        app.awaitTop(MemberFragment.class);
        AppRun.await(() -> text(R.id.tv_member_privilege).contains("无限查看用户详情"));
        // Three plans come from the server, and the total starts at 30.00 before any row is
        // tapped.
        AppRun.await(() -> ((RecyclerView) app.view(R.id.member_recyclerView)).getAdapter().getItemCount() == 3);
        assertEquals("您还不是会员", text(R.id.tv_member_top));
        assertEquals("合计：30.00元", text(R.id.tv_pay_money));
        // Tapping the row at position 1 changes the total to 88.00.
        tapRow(app.view(R.id.member_recyclerView), 1, 0);
        assertEquals("合计：88.00元", text(R.id.tv_pay_money));
        app.click(R.id.ll_alipay);
        app.click(R.id.tv_member_commit);
        assertEquals("支付宝支付暂未开通", AppRun.toast());
        // The Alipay attempt creates no order for this user.
        assertNull(app.server.lastOrder("13900000012"));
        // WeChat: the order is made, WeChat is not installed here, so the payment fails
        app.click(R.id.ll_wx);
        app.click(R.id.tv_member_commit);
        app.awaitTop(PayStatusFragment.class);
        assertEquals("未安装微信或微信版本过低", AppRun.toast());
        assertEquals("支付失败", text(R.id.tv_pay_status));
        assertEquals("重新支付", text(R.id.tv_pay_commit));
        String order = app.server.lastOrder("13900000012");
        assertNotNull(order);
        // An order now exists, but the profile has no VIP end date because nothing is paid yet.
        assertNull(me().getVip_ended_at());
        app.click(R.id.tv_pay_commit);
        app.awaitTop(MemberFragment.class);

        // only the payment notice pays; then VIP holds
        assertTrue(app.server.notifyPaid(order));
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);
        app.click(R.id.rb_main_home);
        app.click(R.id.rb_main_user);
        AppRun.await(() -> "已开通会员".equals(text(R.id.tv_member)));
        app.click(R.id.rl_member);
        app.awaitTop(MemberFragment.class);
        // The pattern accepts 89 to 92 days instead of one exact count; the message argument shows
        // the actual text on failure.
        assertTrue(text(R.id.tv_member_top), text(R.id.tv_member_top).matches("距离会员到期还有\\s+(89|90|91|92)\\s+天"));
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);
    }
}
