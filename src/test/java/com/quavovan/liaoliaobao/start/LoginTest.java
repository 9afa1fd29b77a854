/*
 * Checks login from the LoginFragment screen. One test runs the local checks and a password the
 * server refuses. Another logs in three accounts one after another in the same app, going back to
 * login between them, to check the stored token, the chat user and the screen each gender setting
 * leads to. The last test makes a man VIP through a paid order before he logs in, then opens a
 * woman's profile from the home list. There it checks the member's unlock prompt.
 */
package com.quavovan.liaoliaobao.start;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.token.TokenStore;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.module.home.detail.UserInfoDetailFragment;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.register.code.CodeFragment;
import com.quavovan.liaoliaobao.module.user.register.selectgender.SelectGenderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** S3 log in: each check's toast, the stored token, chat sign-in and the route by gender, invite code and VIP. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void eachCheckToastsInOrderAndAWrongPasswordStaysOnLogin() throws Exception {
        app = new AppRun();
        Steps.user(app, "13900000011", 2);
        app.start().awaitTop(LoginFragment.class);
        // Pairs in the order of the toasts below: all empty, empty password, a 10-digit phone,
        // then a three-letter password.
        String[][] cases = {{"", ""}, {"13900000011", ""}, {"1390000001", Steps.PWD}, {"13900000011", "abc"}};
        String[] toasts = {"请输入手机号", "请输入密码", "请输入正确的手机号", "密码格式不正确"};
        for (int i = 0; i < cases.length; i++) {
            Steps.login(app, cases[i][0], cases[i][1]);
            assertEquals(toasts[i], AppRun.toast());
        }
        Steps.login(app, "13900000011", "abc1234");
        // A well-formed but wrong password reaches the server, hence the await.
        AppRun.await(() -> "手机号或密码错误".equals(AppRun.toast()));
        assertTrue(app.top() instanceof LoginFragment);
        // A failed login stores no token.
        assertNull(TokenStore.getAccessToken());
    }

    @Test
    public void goodLoginStoresTokenSignsInToChatAndRoutesByGenderAndInviteCode() throws Exception {
        app = new AppRun();
        LoginBean man = Steps.user(app, "13900000012", 1);
        LoginBean unset = Steps.user(app, "13900000013", 0);
        Steps.user(app, "13900000014", 2);
        app.start().awaitTop(LoginFragment.class);

        Steps.login(app, "13900000012", Steps.PWD);
        app.awaitTop(CodeFragment.class);
        assertNotNull(TokenStore.getAccessToken());
        // The token stored by the app differs from the one in the bean Steps.user returned, so the
        // login itself issued a new one.
        assertNotEquals(man.getAccess_token(), TokenStore.getAccessToken());
        // The chat client is signed in under the user's chat id.
        assertEquals(man.getEasemob_id(), EMClient.getInstance().getCurrentUser());
        // Back from the code screen returns to login so the next account can sign in within the
        // same app.
        app.activity.onBackPressed();
        app.awaitTop(LoginFragment.class);

        Steps.login(app, "13900000013", Steps.PWD);
        app.awaitTop(SelectGenderFragment.class);
        // Gender 0 leads to the gender choice, still with chat signed in.
        assertEquals(unset.getEasemob_id(), EMClient.getInstance().getCurrentUser());
        app.activity.onBackPressed();
        app.awaitTop(LoginFragment.class);

        Steps.login(app, "13900000014", Steps.PWD);
        app.awaitTop(MainFragment.class);
        // Reaching MainFragment after login leaves no LoginFragment in the stack.
        assertNull(Rigger.getRigger(app.activity).findFragmentByTag(LoginFragment.class.getName()));
    }

    /** The login caches a partial profile; a VIP man opening a profile before the user tab refreshes it is still a member. */
    @Test
    public void vipManRoutesToMainAndUnlocksAsAMemberRightAfterLogin() throws Exception {
        app = new AppRun();
        Steps.user(app, "13900000015", 2);
        LoginBean man = Steps.user(app, "13900000016", 1);
        // Places a VIP order for the man before he logs in; only the order it creates is used.
        Steps.as(man, () -> ServiceManager.create(AccountApi.class).vipPay(2, 1).blockingFirst());
        // The test server confirms payment on that order, so the man is VIP by the time he logs
        // in.
        assertTrue(app.server.notifyPaid(app.server.lastOrder("13900000016")));
        app.start().awaitTop(LoginFragment.class);
        Steps.login(app, "13900000016", Steps.PWD);
        app.awaitTop(MainFragment.class);

        View decor = app.activity.getWindow().getDecorView();
        // Awaited because the home list fills in from the server after MainFragment shows.
        AppRun.await(() -> Steps.find(decor, "nick0015") != null);
        View row = Steps.find(decor, "nick0015");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        app.awaitTop(UserInfoDetailFragment.class);
        AppRun.await(() -> "nick0015".contentEquals(((android.widget.TextView) app.view(R.id.tv_info_nickName)).getText()));
        // as on a device, the loading dialog holds taps until the view counter has answered
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        app.click(R.id.ll_social);
        // This prompt asks the member to spend one chance, so the man counts as a member right
        // after login.
        assertEquals("是否使用一次机会解锁Ta的联系方式", Steps.dialogText(R.id.message));
    }
}
