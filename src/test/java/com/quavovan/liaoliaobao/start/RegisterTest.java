/*
 * Runs registration from the login screen. The send-code button checks the number locally and with
 * the server, then counts down while the server holds an SMS code. The form's checks are walked in
 * order: empty fields one by one, then the phone format, password format, mismatch and agreement.
 * A token exists only after success. The new account goes through gender choice and the profile
 * form to MainFragment.
 */
package com.quavovan.liaoliaobao.start;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.token.TokenStore;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.material.MaterialFragment;
import com.quavovan.liaoliaobao.module.user.register.RegisterFragment;
import com.quavovan.liaoliaobao.module.user.register.selectgender.SelectGenderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** S4 register: the send-code view, every check in order, the stored token, and on through gender and profile to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void sentCodeCountsDownEachCheckToastsAndRegistrationGoesToGender() throws Exception {
        app = new AppRun();
        Steps.user(app, "13900000021", 0);
        app.start().awaitTop(LoginFragment.class);
        app.click(R.id.tv_register);
        app.awaitTop(RegisterFragment.class);
        // Nine seconds of queued main-thread work run while the register screen is on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse("the next location fix leaves the register screen up", app.top().isHidden());
        TextView send = app.view(R.id.tv_sendCode);
        app.click(R.id.tv_sendCode);
        assertEquals("手机号不能为空", AppRun.toast());
        app.type(R.id.et_register_mobile, "1390000002");
        app.click(R.id.tv_sendCode);
        assertEquals("请输入正确的手机号", AppRun.toast());
        app.type(R.id.et_register_mobile, "13900000021");
        app.click(R.id.tv_sendCode);
        // An already-registered number is refused by the server, and the button stays enabled.
        AppRun.await(() -> "该手机号已注册".equals(AppRun.toast()));
        assertTrue(send.isEnabled());

        app.type(R.id.et_register_mobile, "13900000022");
        app.click(R.id.tv_sendCode);
        AppRun.await(() -> "60秒后重发".contentEquals(send.getText()));
        // The button stays disabled during the countdown.
        assertFalse(send.isEnabled());
        String code = app.server.lastSmsCode("13900000022");
        assertNotNull(code);

        // The fields, their empty-field toasts and the values typed after each toast line up by
        // index.
        int[] fields = {R.id.et_register_mobile, R.id.et_register_pwd, R.id.et_register_code, R.id.et_register_from};
        String[] empty = {"请输入手机号", "请输入密码", "请输入验证码", "请输入你从哪里了解到撩撩宝"};
        // Clears all four fields so that the first click hits the first empty check.
        for (int id : fields) app.type(id, "");
        // Each click toasts the first empty field, which is then filled, so the next click moves
        // on. The values include a 10-digit phone and a short password for the format checks after
        // the loop.
        for (int i = 0; i < fields.length; i++) {
            app.click(R.id.tv_register_next);
            assertEquals(empty[i], AppRun.toast());
            app.type(fields[i], new String[]{"1390000002", "abc", code, "friend"}[i]);
        }
        app.click(R.id.tv_register_next);
        assertEquals("请输入正确的手机号", AppRun.toast());
        app.type(R.id.et_register_mobile, "13900000022");
        app.click(R.id.tv_register_next);
        assertEquals("密码格式不正确", AppRun.toast());
        app.type(R.id.et_register_pwd, Steps.PWD);
        app.type(R.id.et_register_againPwd, "abc124");
        app.click(R.id.tv_register_next);
        assertEquals("两次输入的密码不一致", AppRun.toast());
        app.type(R.id.et_register_againPwd, Steps.PWD);
        app.click(R.id.tv_register_next);
        assertEquals("请先阅读并同意用户协议", AppRun.toast());
        // A failed registration stores no token.
        assertNull(TokenStore.getAccessToken());

        ((CheckBox) app.view(R.id.cb_agree)).setChecked(true);
        app.click(R.id.tv_register_next);
        app.awaitTop(SelectGenderFragment.class);
        // The used SMS code no longer shows as the number's last code on the server.
        assertNull(app.server.lastSmsCode("13900000022"));
        assertNotNull(TokenStore.getAccessToken());
        UserBean me = ServiceManager.create(AccountApi.class).getUserInfo().blockingFirst().data;
        assertEquals(0, me.getGender());
        // The chat user is the new account's numeric id as a string.
        assertEquals(String.valueOf(me.getId()), EMClient.getInstance().getCurrentUser());

        // A new woman fills in her profile; her home tab then lists men.
        app.click(R.id.rl_woman);
        app.click(R.id.tv_register_next);
        app.awaitTop(MaterialFragment.class);
        app.type(R.id.et_nickName, "Amy");
        app.type(R.id.et_qq, "12345");
        // Each picker row is filled from its picker by Steps.pick.
        for (int row : new int[]{R.id.ll_job, R.id.ll_age, R.id.ll_range, R.id.ll_address}) Steps.pick(app, row);
        Steps.choose(app, R.id.ll_show, "看电影");
        Steps.choose(app, R.id.ll_expect, "交个朋友");
        Steps.avatar(app);
        app.click(R.id.tv_commit);
        app.awaitTop(MainFragment.class);
        assertNotNull(Steps.find(app.top().getView(), "热门男士"));
    }
}
