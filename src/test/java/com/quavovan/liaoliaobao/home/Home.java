package com.quavovan.liaoliaobao.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.token.TokenStore;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.module.home.detail.UserInfoDetailFragment;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Users the home tests register through the server's API as the app would, the app's login, and the home lists. */
final class Home {
    static final String PWD = "abc123";
    final AppRun app;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Integer> ids = new HashMap<>();

    Home(AppRun app) {
        this.app = app;
    }

    static AccountApi acc() {
        return ServiceManager.create(AccountApi.class);
    }

    /** One request with the user's token (none for null); the app's own token is put back after. */
    <T> BaseRespose<T> call(String mobile, Callable<Observable<BaseRespose<T>>> request) throws Exception {
        String own = TokenStore.getAccessToken();
        TokenStore.putAccessToken(mobile == null ? "" : tokens.get(mobile));
        try {
            return request.call().blockingFirst();
        } finally {
            TokenStore.putAccessToken(own);
        }
    }

    <T> T as(String mobile, Callable<Observable<BaseRespose<T>>> request) throws Exception {
        BaseRespose<T> r = call(mobile, request);
        assertEquals(r.message, 200, r.code);
        return r.data;
    }

    void stop() {
        app.stop();
    }

    /** Registers with the sent code at the given place and fills the profile (extra: more profile fields). */
    int user(String mobile, int gender, String nickname, double lat, double lng, Object... extra) throws Exception {
        as(null, () -> acc().sendMobileSms(SendSmsUrlEnum.REGISTERSMSURL.getCode(), mobile));
        String code = app.server.lastSmsCode(mobile);
        tokens.put(mobile, as(null, () -> acc().register(mobile, PWD, code, "friend", lng, lat, "d", "m", "9")).getAccess_token());
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("gender", gender);
        p.put("nickname", nickname);
        p.put("wechat", "wx" + mobile);
        p.put("qq", mobile.substring(6));
        for (int i = 0; i < extra.length; i += 2) p.put((String) extra[i], extra[i + 1]);
        as(mobile, () -> acc().updateUserInfo(p));
        ids.put(mobile, as(mobile, () -> acc().getUserInfo()).getId());
        return ids.get(mobile);
    }

    int user(String mobile, int gender, String nickname) throws Exception {
        return user(mobile, gender, nickname, 31.24, 121.48);
    }

    void privacy(String mobile, Object... kv) throws Exception {
        ArrayMap<String, Object> p = new ArrayMap<>();
        for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
        as(mobile, () -> acc().setPrivacy(p));
    }

    /** A month of membership, paid by the test's own notice to the server. */
    void vip(String mobile) throws Exception {
        as(mobile, () -> acc().vipPay(2, 1));
        app.server.notifyPaid(app.server.lastOrder(mobile));
    }

    /** Activates a man with a code another user generated. */
    void invite(String man, String from) throws Exception {
        String code = as(from, () -> acc().generateCode());
        as(man, () -> acc().setCode(code));
    }

    /** Uploads a photo of the given type (1 red packet, 2 burn after reading, 3 plain). */
    void photo(String mobile, int type) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "up.png")));
        as(mobile, () -> acc().uploadResource(MultipartBody.Part.createFormData("file", "up.png", body), type));
    }

    /** Applies for verification with a photo; the server's reviewer passes it. */
    void verify(String mobile) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.png")));
        as(mobile, () -> acc().verify(MultipartBody.Part.createFormData("file", "id.png", body), "pay" + mobile, "name"));
        assertTrue(app.server.approveVerification(mobile));
    }

    /** A real small PNG file. */
    static File png(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try (FileOutputStream f = new FileOutputStream(file)) {
            f.write(out.toByteArray());
        }
        return file;
    }

    /** Logs in through the login screen and waits for the home tab's first list. */
    void login(String mobile) throws Exception {
        app.awaitTop(LoginFragment.class);
        app.type(R.id.et_login_account, mobile);
        app.type(R.id.et_login_pwd, PWD);
        app.click(R.id.tv_commit);
        app.awaitTop(MainFragment.class);
        AppRun.await(() -> list() != null);
    }

    /** Opens the profile from the row with this nickname on the current home list and waits for it. */
    void open(String nickname) throws Exception {
        tapRow(nickname);
        app.awaitTop(UserInfoDetailFragment.class);
        AppRun.await(() -> nickname.equals(((TextView) app.view(R.id.tv_title)).getText().toString()));
        settle();
    }

    void tapRow(String nickname) throws Exception {
        RecyclerView list = list();
        row(list, await(list, nickname)).performClick();
        AppRun.idle();
    }

    /** Waits until no request's loading dialog shows, i.e. the screen's requests have all answered. */
    static void settle() throws Exception {
        AppRun.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return false;
            return true;
        });
    }

    /** The shown dialog with this message, once it is up. */
    static Dialog dialog(String message) throws Exception {
        Dialog[] found = {null};
        AppRun.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View m = d.isShowing() ? d.findViewById(R.id.message) : null;
                if (m instanceof TextView && message.equals(((TextView) m).getText().toString())) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list on the home tab's current page. */
    RecyclerView list() {
        ViewPager pager = app.view(R.id.viewPager).isShown() ? app.view(R.id.viewPager) : app.view(R.id.viewPager1);
        if (pager == null || pager.getAdapter() == null) return null;
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    static GenderBean bean(RecyclerView list, int position) {
        return (GenderBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(position);
    }

    /** Position of the row with this nickname once the list shows it. */
    static int await(RecyclerView list, String nickname) throws Exception {
        int[] at = {-1};
        AppRun.await(() -> {
            for (int i = 0; i < ((BaseQuickAdapter) list.getAdapter()).getData().size(); i++)
                if (nickname.equals(bean(list, i).getNickname())) at[0] = i;
            return at[0] >= 0;
        });
        return at[0];
    }

    /** The laid-out row view, scrolled into sight. */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppRun.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the shown text view that reads exactly this text under the root. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
        AppRun.idle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
