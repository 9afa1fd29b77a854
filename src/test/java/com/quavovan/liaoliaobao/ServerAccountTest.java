package com.quavovan.liaoliaobao;

import android.os.Looper;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.token.TokenStore;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.module.user.login.LoginPresenter;
import com.quavovan.liaoliaobao.module.user.login.LoginView;
import com.quavovan.liaoliaobao.module.user.register.RegisterPresenter;
import com.quavovan.liaoliaobao.module.user.register.RegisterView;
import com.quavovan.liaoliaobao.module.user.register.code.CodePresenter;
import com.quavovan.liaoliaobao.module.user.register.code.CodeView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's own presenters and ServiceManager against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ServerAccountTest {
    static class View implements LoginView, RegisterView, CodeView {
        LoginBean registered, loggedIn;
        boolean tokenInvalid;

        @Override public void success(LoginBean loginBean) { loggedIn = loginBean; }
        @Override public void register(LoginBean bean) { registered = bean; }
        @Override public void success() { }
        @Override public void setInviteCode(String code) { }
        @Override public <T> LifecycleTransformer<T> bindToLife() { return RxLifecycle.bind(Observable.never()); }
        @Override public void tokenInvalid() { tokenInvalid = true; }
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        BaseUrlConfig.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void registerWithSentCodeThenLoginThenUnknownToken() throws Exception {
        View view = new View();
        ServiceManager.create(AccountApi.class).sendMobileSms(SendSmsUrlEnum.REGISTERSMSURL.getCode(), "13800000001").blockingFirst();
        String code = server.lastSmsCode("13800000001");
        assertNotNull(code);

        RegisterPresenter register = new RegisterPresenter();
        register.attachView(view);
        register.register("13800000001", "abc123", code, "friend", 0, 0);
        await(() -> view.registered != null);
        assertFalse(view.registered.getAccess_token().isEmpty());

        LoginPresenter login = new LoginPresenter();
        login.attachView(view);
        login.login("13800000001", "abc123", "0", "0");
        await(() -> view.loggedIn != null);
        assertFalse(view.loggedIn.getAccess_token().isEmpty());

        TokenStore.putAccessToken("unknown");
        CodePresenter codePresenter = new CodePresenter();
        codePresenter.attachView(view);
        codePresenter.setCode("ANY");
        await(() -> view.tokenInvalid);
    }
}
