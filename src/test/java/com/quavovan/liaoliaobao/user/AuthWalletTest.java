/*
 * Drives the identity verification and wallet screens as women users under Robolectric, against
 * the test server reached through app.server. Each test builds its own AppRun, and the @After hook
 * stops it. Users are registered and logged in through the UserRun helpers. Server state is then
 * changed directly by approving verifications, marking orders paid or stopping the server.
 * Assertions read views, toasts, confirm dialogs and API answers to check each rule the two
 * screens enforce.
 */
package com.quavovan.liaoliaobao.user;

import android.app.ProgressDialog;
import android.support.v4.util.ArrayMap;
import android.widget.TextView;

import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.auth.AuthApplyFragment;
import com.quavovan.liaoliaobao.module.user.auth.AuthApplySuccessFragment;
import com.quavovan.liaoliaobao.module.user.auth.AuthIDFragment;
import com.quavovan.liaoliaobao.module.user.wallet.WalletFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.quavovan.liaoliaobao.user.UserRun.*;
import static org.junit.Assert.*;

/** U13 identity verification with its checks, U14 wallet and withdrawal with its rules (women). */
@RunWith(RobolectricTestRunner.class)
public class AuthWalletTest {
    /**
     * Assigned first in each test and stopped by tearDown.
     */
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Reads the text of a view on the current screen; a view that is not a TextView throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Switches tabs, as a user does, so the user tab loads the profile again; waits till every load is answered (its
     *  loading dialog closes), so no earlier answer lands after a later one. */
    private void reloadUserTab() throws Exception {
        app.click(R.id.rb_main_home);
        app.click(R.id.rb_main_user);
        // Waiting until no ProgressDialog is showing, rather than for one answer, covers the
        // overlapping loads that the two tab switches can start.
        AppRun.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void verificationWithEachCheck() throws Exception {
        app = new AppRun();
        // Only the login is needed here, so the value register returns is not kept.
        register(app, "13900000051", 2, "Amy");
        login(app, "13900000051", PWD);
        // U14 rule: nothing to withdraw
        app.click(R.id.rl_wallet);
        app.awaitTop(WalletFragment.class);
        // The balance must first read 0.00, because this user has earned nothing; the zero-amount
        // toast below depends on that.
        AppRun.await(() -> "0.00".equals(text(R.id.tv_balance)));
        app.click(R.id.tv_wallet_commit);
        assertEquals("可提现金额为0", AppRun.toast());
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);

        // U13
        app.click(R.id.tv_auto);
        app.awaitTop(AuthIDFragment.class);
        // The verification page's explanation must contain this exact marker string.
        assertTrue(text(R.id.tv_content).contains("Wr0AoYqL"));
        app.click(R.id.rt_auth_next);
        app.awaitTop(AuthApplyFragment.class);
        app.click(R.id.tv_auth_next);
        assertEquals("请上传图片", AppRun.toast());
        // Adding a picture clears the first check. Each tap on next stops at the first failing
        // check, in the order image, Alipay account, Alipay name.
        app.click(R.id.iv_auth_add);
        pick(app, 1);
        app.click(R.id.tv_auth_next);
        assertEquals("请输入支付宝帐号", AppRun.toast());
        app.type(R.id.et_alipay_account, "amy@alipay");
        app.click(R.id.tv_auth_next);
        assertEquals("请输入支付宝姓名", AppRun.toast());
        app.type(R.id.et_alipay_name, "艾米");
        app.click(R.id.tv_auth_next);
        app.awaitTop(AuthApplySuccessFragment.class);
        // After a full application, the server profile returned by me() has in_certification 1 and
        // holds the entered Alipay account.
        assertEquals(1, me().getIn_certification());
        assertEquals("amy@alipay", me().getAlipay_account());
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);

        reloadUserTab();
        AppRun.await(() -> "认证审核中".equals(text(R.id.tv_auto)));
        app.click(R.id.tv_auto);
        // While the review is pending, tapping the verification row does nothing and the main
        // screen stays on top.
        assertTrue(app.top() instanceof MainFragment);
        // The approval happens on the server, so the tab must load the profile again before the
        // row can show the verified text.
        assertTrue(app.server.approveVerification("13900000051"));
        reloadUserTab();
        AppRun.await(() -> "已认证".equals(text(R.id.tv_auto)));

        // the wallet's account unanswered (the server gone): withdrawing does nothing
        app.server.stop();
        app.click(R.id.rl_wallet);
        app.awaitTop(WalletFragment.class);
        AppRun.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        app.click(R.id.tv_wallet_commit);
        assertTrue(app.top() instanceof WalletFragment);
    }

    @Test
    public void withdrawalRules() throws Exception {
        app = new AppRun();
        // The two values register returns are passed to as() so that API calls run as that user.
        String lily = register(app, "13900000052", 2, "Lily");
        String tom = register(app, "13900000053", 1, "Tom");
        // Sets the album price to 1234. The wallet later shows this as 12.34, so prices are kept
        // in hundredths of a yuan.
        as(lily, () -> {
            ArrayMap<String, Object> p = new ArrayMap<>();
            p.put("privacy_status", 1);
            p.put("view_album_price", 1234);
            return acc().setPrivacy(p).blockingFirst();
        });
        int lilyId = id(lily);
        // The man's album payment only reaches the woman's balance once the server receives
        // notifyPaid for his latest order.
        as(tom, () -> ServiceManager.create(UserApi.class).albumPay(lilyId, "2").blockingFirst());
        assertTrue(app.server.notifyPaid(app.server.lastOrder("13900000053")));
        login(app, "13900000052", PWD);

        // unverified: offered the verification instead
        app.click(R.id.rl_wallet);
        app.awaitTop(WalletFragment.class);
        // 1234 hundredths shows as 12.34 in both the balance and the withdrawable amount.
        AppRun.await(() -> "12.34".equals(text(R.id.tv_balance)));
        assertEquals("12.34", text(R.id.tv_withdraw_amount));
        app.click(R.id.tv_wallet_commit);
        // An unverified user gets a confirm dialog instead of a withdrawal, and the test then
        // expects the ID verification screen.
        assertEquals("只有认证用户才能申请提现,去认证?", confirm());
        app.awaitTop(AuthIDFragment.class);
        app.activity.onBackPressed();
        app.awaitTop(WalletFragment.class);
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);

        // Verification is applied for through the API here, since the screens were covered by the
        // other test.
        as(lily, () -> acc().verify(filePart(app, "me"), "lily@alipay", "李丽").blockingFirst());
        assertTrue(app.server.approveVerification("13900000052"));
        reloadUserTab();
        AppRun.await(() -> "已认证".equals(text(R.id.tv_auto)));

        // verified: whole yuan are withdrawn, then a pending withdrawal blocks the next
        app.click(R.id.rl_wallet);
        app.awaitTop(WalletFragment.class);
        AppRun.await(() -> "lily@alipay".equals(text(R.id.tv_alipay_account)));
        app.click(R.id.tv_wallet_commit);
        AppRun.await(() -> "提现成功".equals(AppRun.toast()));
        app.awaitTop(MainFragment.class);
        // Of 12.34 only whole yuan go out: the withdrawal is 1200, and 0.34 remains withdrawable
        // below.
        assertEquals(1200, acc().account().blockingFirst().data.getWithdrawal());
        app.click(R.id.rl_wallet);
        app.awaitTop(WalletFragment.class);
        AppRun.await(() -> "0.34".equals(text(R.id.tv_withdraw_amount)));
        app.click(R.id.tv_wallet_commit);
        // The pending 1200 withdrawal blocks a second request even though 0.34 is still available.
        assertEquals("你有一笔金额正在提现中，\n暂时无法发起新的提现请求", AppRun.toast());
    }
}
