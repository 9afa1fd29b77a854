/*
 * Covers the reset of a forgotten password. From login, the forget link opens the reset screen,
 * and sending a code starts the countdown. The test then reads the server's last SMS code for the
 * number. The table of inputs checks one toast per invalid form, a wrong code is refused without
 * leaving the screen, and the right code returns to login, where only the new password works.
 */
package com.quavovan.liaoliaobao.start;

import android.widget.TextView;

import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.forgetPwd.ForgetPwdFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** S8 forgotten password: each check's toast, the code from the server, a wrong code, then the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void checksThenResetWithTheSentCodeAndLogInWithTheNewPassword() throws Exception {
        app = new AppRun();
        // Gender 2 lets this account reach MainFragment after logging in, which the last step
        // awaits.
        Steps.user(app, "13900000051", 2);
        app.start().awaitTop(LoginFragment.class);
        app.click(R.id.tv_forget);
        app.awaitTop(ForgetPwdFragment.class);
        app.type(R.id.et_mobile, "13900000051");
        app.click(R.id.tv_code);
        TextView send = app.view(R.id.tv_code);
        // The countdown label shows the send request succeeded, so the server holds a code by the
        // time it is read.
        AppRun.await(() -> "60秒后重发".contentEquals(send.getText()));
        String code = app.server.lastSmsCode("13900000051");
        assertNotNull(code);

        // Each row fixes the field that failed in the row before: all empty, a 10-digit number, no
        // code, no password, a two-letter password, then mismatched passwords.
        String[][] inputs = {{"", "", "", ""}, {"1390000005", "", "", ""}, {"13900000051", "", "", ""}, {"13900000051", code, "", ""},
                {"13900000051", code, "ab", "ab"}, {"13900000051", code, "new123", "new124"}};
        String[] toasts = {"请输入手机号", "请输入正确的手机号", "请输入验证码", "请输入密码", "密码格式不正确", "两次输入的密码不一致"};
        for (int i = 0; i < inputs.length; i++) {
            fill(inputs[i]);
            app.click(R.id.tv_commit);
            // Compared without waiting, since these checks toast before any request is made.
            assertEquals(toasts[i], AppRun.toast());
        }
        // Chooses a code that differs from the real one: if the server sent 100000, the test types
        // 100001, otherwise 100000.
        fill(new String[]{"13900000051", code.equals("100000") ? "100001" : "100000", "new123", "new123"});
        app.click(R.id.tv_commit);
        AppRun.await(() -> "验证码错误".equals(AppRun.toast()));
        assertTrue(app.top() instanceof ForgetPwdFragment);

        fill(new String[]{"13900000051", code, "new123", "new123"});
        app.click(R.id.tv_commit);
        app.awaitTop(LoginFragment.class);
        Steps.login(app, "13900000051", Steps.PWD);
        // The old password now fails, which shows the reset changed it on the server.
        AppRun.await(() -> "手机号或密码错误".equals(AppRun.toast()));
        Steps.login(app, "13900000051", "new123");
        app.awaitTop(MainFragment.class);
    }

    /**
     * All four fields are typed every time, so a row's empty strings clear what the row before had
     * entered.
     */
    private void fill(String[] v) {
        app.type(R.id.et_mobile, v[0]);
        app.type(R.id.et_code, v[1]);
        app.type(R.id.et_pwd, v[2]);
        app.type(R.id.et_again_pwd, v[3]);
    }
}
