package com.quavovan.liaoliaobao.message;

import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.message.chat.ChatMessageFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Test users made through the server's HTTP API as the app makes them, a peer's chat device, and view look-ups. */
final class MessageRun {
    static final String PWD = "abc123";

    /** Registers with the sent code and fills in nickname and gender (2 goes straight to the main screen). */
    static LoginBean register(AppRun app, String mobile, String nick, int gender) {
        AccountApi api = api(null, AccountApi.class);
        api.sendMobileSms(SendSmsUrlEnum.REGISTERSMSURL.getCode(), mobile).blockingFirst();
        LoginBean user = api.register(mobile, PWD, app.server.lastSmsCode(mobile), "friend", 121.47, 31.23, "d", "d", "9").blockingFirst().data;
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("gender", gender);
        info.put("nickname", nick);
        api(user, AccountApi.class).updateUserInfo(info).blockingFirst();
        return user;
    }

    /** The app's API interface on the user's own client (token of the user, none for null), apart from the app's. */
    static <T> T api(LoginBean user, Class<T> type) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(user == null ? chain.request()
                : chain.request().newBuilder().header("Authorization", user.getToken_type() + " " + user.getAccess_token()).build())).build();
        return new Retrofit.Builder().baseUrl(BaseUrlConfig.baseUrl).client(client).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type);
    }

    static int id(LoginBean user) {
        return Integer.parseInt(user.getEasemob_id());
    }

    static MultipartBody.Part file() {
        return MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
    }

    /** Applies for verification and has the reviewer pass it (women need it to sign up or comment). */
    static void verified(AppRun app, LoginBean user, String mobile) {
        api(user, AccountApi.class).verify(file(), "a@b.c", "Name").blockingFirst();
        app.server.approveVerification(mobile);
    }

    /** Publishes a dating broadcast and returns its id. */
    static int broadcast(LoginBean user) {
        ArrayMap<String, Object> query = new ArrayMap<>();
        query.put("dating_time_str", "周末");
        ArrayMap<String, RequestBody> parts = new ArrayMap<>();
        parts.put("text", RequestBody.create(MediaType.parse("text/plain"), "看电影"));
        RadioApi api = api(user, RadioApi.class);
        api.radioPublish(query, parts).blockingFirst();
        return api.getUserBroadcastInfo().blockingFirst().data.getId();
    }

    /** Logs in through the login screen and waits for the main screen. */
    static void login(AppRun app, String mobile) throws Exception {
        app.awaitTop(LoginFragment.class);
        app.type(R.id.et_login_account, mobile);
        app.type(R.id.et_login_pwd, PWD);
        app.click(R.id.tv_commit);
        app.awaitTop(MainFragment.class);
    }

    /** The peer's own device sends a text with its nickname and avatar, as ChatFragment does; it arrives here on (re)login. */
    static void chatFrom(LoginBean peer, String nick, LoginBean to, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, to.getEasemob_id());
        message.setAttribute("nickName", nick);
        message.setAttribute("avatar", BaseUrlConfig.ossBaseUrl + nick + ".png");
        on(peer, () -> EMClient.getInstance().chatManager().sendMessage(message));
    }

    /** Runs on the peer's device: logged in to chat as the peer, then back as whoever was logged in here. */
    static void on(LoginBean peer, Runnable run) {
        EMClient client = EMClient.getInstance();
        String me = client.getCurrentUser();
        client.login(peer.getEasemob_id(), peer.getEasemob_password(), NO_CALLBACK);
        run.run();
        if (me != null) client.login(me, "", NO_CALLBACK);
        AppRun.idle();
    }

    /** Command messages as the chat server sends them, one per notification flag. */
    static List<EMMessage> cmds(int... flags) throws Exception {
        Constructor<EMMessage> made = EMMessage.class.getDeclaredConstructor(EMMessage.Type.class, EMMessageBody.class, String.class);
        made.setAccessible(true);
        List<EMMessage> list = new ArrayList<>();
        for (int flag : flags)
            list.add(made.newInstance(EMMessage.Type.CMD, new EMCmdMessageBody("{\"msg\":\"通知" + flag + "\",\"flag\":" + flag + "}"), "me"));
        return list;
    }

    /** Opens the message tab and returns its conversation list, laid out. */
    static EaseConversationList conversations(AppRun app) throws Exception {
        app.click(R.id.rb_main_message);
        AppRun.await(() -> fragment(app, ChatMessageFragment.class) != null && fragment(app, ChatMessageFragment.class).getView() != null);
        EaseConversationList list = find(fragment(app, ChatMessageFragment.class).getView(), EaseConversationList.class);
        layout(list, 1800);
        return list;
    }

    static <T extends Fragment> T fragment(AppRun app, Class<T> type) {
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Every text under the view, one a line (hidden ones too). */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** Lays the view out on a screen-wide area of the given height, as a frame does. */
    static void layout(View v, int height) {
        for (int i = 0; i < 3; i++) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, height);
            AppRun.idle();
        }
    }

    private static final EMCallBack NO_CALLBACK = new EMCallBack() {
        @Override public void onSuccess() { }
        @Override public void onError(int code, String error) { }
        @Override public void onProgress(int progress, String status) { }
    };
}
