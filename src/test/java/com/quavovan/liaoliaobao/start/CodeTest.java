/*
 * Drives the invite-code screen against the test server. A gender-1 account logs in and lands on
 * the code screen, where the test checks the empty-code toast, the toast when no code exists, and
 * an unknown code. It then generates two codes through AccountApi after the login, fetches one
 * into the input, sees both on the list page and activates. The order matters, since the "no code
 * yet" answer only holds before generateCode is first called.
 */
package com.quavovan.liaoliaobao.start;

import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.manager.ServiceManager;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.register.code.CodeFragment;
import com.quavovan.liaoliaobao.module.user.register.getCode.GetCodeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** S7 invite code: get a code, list the codes, activate with one; the empty, missing and unknown code. */
@RunWith(RobolectricTestRunner.class)
public class CodeTest {
    private AppRun app;

    @After
    public void tearDown() {
        // @After runs even when an assertion fails, so the app is stopped after every test.
        app.stop();
    }

    @Test
    public void getListAndActivateWithACodeThenMain() throws Exception {
        app = new AppRun();
        // Gender 1 is the setting after which the login lands on CodeFragment, as awaited below.
        Steps.user(app, "13900000041", 1);
        app.start().awaitTop(LoginFragment.class);
        Steps.login(app, "13900000041", Steps.PWD);
        app.awaitTop(CodeFragment.class);
        app.click(R.id.tv_carryOut);
        // Read at once with no await, so the empty-code check toasts without waiting on the
        // server.
        assertEquals("请输入邀请码", AppRun.toast());
        app.click(R.id.tv_code_getCode);
        // Awaited because this answer comes from the server, and no code has been generated yet.
        AppRun.await(() -> "暂时没有收到邀请码".equals(AppRun.toast()));
        // A code the server never issued, so activation is refused.
        app.type(R.id.et_code, "ZZZZZZ");
        app.click(R.id.tv_carryOut);
        AppRun.await(() -> "邀请码无效".equals(AppRun.toast()));

        AccountApi api = ServiceManager.create(AccountApi.class);
        // Two codes are made so the test can show that the fetch returns the later one while the
        // list holds both.
        String first = api.generateCode().blockingFirst().data, second = api.generateCode().blockingFirst().data;
        app.click(R.id.tv_code_getCode);
        // The fetch fills the input with the second, newer code.
        AppRun.await(() -> second.contentEquals(((TextView) app.view(R.id.et_code)).getText()));

        app.click(R.id.tv_see_code);
        app.awaitTop(GetCodeFragment.class);
        View page = app.top().getView();
        AppRun.await(() -> Steps.find(page, first) != null && Steps.find(page, second) != null);
        // Back returns to the code screen with the fetched code still typed in, and the activation
        // below submits that code.
        app.activity.onBackPressed();
        app.awaitTop(CodeFragment.class);

        app.click(R.id.tv_carryOut);
        app.awaitTop(MainFragment.class);
        // After activation the code screen is no longer held by the fragment stack.
        assertNull(Rigger.getRigger(app.activity).findFragmentByTag(CodeFragment.class.getName()));
        // The server records the activated code as the user's invite code.
        assertEquals(second, api.getUserInfo().blockingFirst().data.getInvite_code());
    }
}
