/*
 * Checks how RxHelper.handleFlatMap and ApiSubscriber turn an HTTP answer into callbacks, with a
 * fresh MockWebServer as the backend for each test. Each test queues one canned JSON body or
 * status and sends it through a Retrofit interface built by ServiceManager. Rec records which
 * callback ran and on which thread, and call idles the main looper until onFinish has run. The
 * cases are a success code with data, another code with a server message, the token-invalid code
 * in the body or as the HTTP status, and a success whose data is null.
 */
package com.jaydenxiao.common;

import android.os.Looper;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.baserx.ApiCode;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.token.TokenStore;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import retrofit2.http.GET;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The envelope rules every request rests on, against real HTTP answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiRulesTest {
    interface Api {
        @GET("ping")
        Observable<BaseRespose<String>> ping();

        /**
         * Same path as ping, but the data is itself an envelope object, so a null data field can
         * be tested against an object type.
         */
        @GET("ping")
        Observable<BaseRespose<BaseRespose<String>>> bean();
    }

    /**
     * Each field starts at its default, so a callback that never ran leaves null or false behind
     * for the assertions.
     */
    static class Rec<T> extends ApiSubscriber<T> {
        T value;
        ApiException error;
        boolean tokenInvalid, finished, onMain;

        Rec() {
            super(BaseApplication.getAppContext(), true);
        }

        @Override
        protected void onSuccess(T s) {
            value = s;
            // Captured inside the callback because two tests assert that success is delivered on
            // the main looper.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        protected void onError(ApiException e) {
            // Keeps the base handling; the other-code test expects a toast carrying the server's
            // message.
            super.onError(e);
            error = e;
        }

        @Override
        protected void onTokenInvalid() {
            tokenInvalid = true;
        }

        @Override
        protected void onFinish() {
            finished = true;
        }
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Each test gets its own server, and the base URL must point at it before any request in
        // the test is built.
        BaseUrlConfig.baseUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds: the answer arrives on another thread and the
     * callbacks are posted to the main looper, which only runs when it is idled here.
     */
    private <T> Rec<T> call(MockResponse response, Observable<BaseRespose<T>> request) throws Exception {
        server.enqueue(response);
        Rec<T> rec = new Rec<>();
        request.compose(RxHelper.handleFlatMap()).subscribe(rec);
        for (int i = 0; i < 250 && !rec.finished; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("request finished", rec.finished);
        return rec;
    }

    private Rec<String> call(MockResponse response) throws Exception {
        return call(response, ServiceManager.create(Api.class).ping());
    }

    private Rec<String> call(String body) throws Exception {
        return call(new MockResponse().setBody(body));
    }

    @Test
    public void successGivesDataOnMainThreadAndSendsStoredToken() throws Exception {
        TokenStore.putTokenType("Bearer");
        TokenStore.putAccessToken("tok123");
        Rec<String> rec = call("{\"code\":" + ApiCode.SUCCESS + ",\"message\":\"ok\",\"data\":\"pong\"}");
        assertEquals("pong", rec.value);
        assertTrue(rec.onMain);
        assertNull(rec.error);
        assertEquals("Bearer tok123", server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void otherCodeReachesOnErrorWithServerMessage() throws Exception {
        Rec<String> rec = call("{\"code\":10071,\"message\":\"付费后查看\",\"data\":null}");
        assertNull(rec.value);
        assertEquals(10071, rec.error.getCode());
        assertEquals("付费后查看", rec.error.getDisplayMessage());
        assertEquals("付费后查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenInvalidCodeGoesToOnTokenInvalid() throws Exception {
        Rec<String> rec = call("{\"code\":" + ApiCode.TOKEN_INVALID + ",\"message\":\"expired\"}");
        assertTrue(rec.tokenInvalid);
        assertNull(rec.error);
        // An HTTP status equal to the same code, with no body, reaches onTokenInvalid as well.
        assertTrue(call(new MockResponse().setResponseCode(ApiCode.TOKEN_INVALID)).tokenInvalid);
    }

    @Test
    public void nullDataReachesOnSuccessAsNull() throws Exception {
        Rec<BaseRespose<String>> rec = call(new MockResponse().setBody("{\"code\":" + ApiCode.SUCCESS + ",\"message\":\"ok\",\"data\":null}"),
                ServiceManager.create(Api.class).bean());
        assertTrue(rec.onMain);
        assertNull(rec.value);
        assertNull(rec.error);
    }
}
