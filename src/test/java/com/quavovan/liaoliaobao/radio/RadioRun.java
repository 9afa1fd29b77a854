package com.quavovan.liaoliaobao.radio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jaydenxiao.common.token.TokenStore;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.radio.list.RadioListAdapter;
import com.quavovan.liaoliaobao.module.radio.list.RadioListFragment;
import com.quavovan.liaoliaobao.module.user.register.code.CodeFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radio tests' users, broadcasts and taps: users and broadcasts go through the app's APIs, the viewer through the screens. */
final class RadioRun {
    final AppRun app;
    private final Map<String, String> tokens = new HashMap<>();
    private int seq;
    /** The programme and hopes that publish sends. */
    String types = "1", hopes = "1,2";

    RadioRun() throws Exception {
        app = new AppRun();
    }

    /** Registers a user with a profile (Beijing); vip pays a month of membership. */
    String user(int gender, String nick, boolean vip) throws Exception {
        String mobile = "1380000" + (1000 + ++seq);
        acc().sendMobileSms(SendSmsUrlEnum.REGISTERSMSURL.getCode(), mobile).blockingFirst();
        TokenStore.putAccessToken(acc().register(mobile, "abc123", app.server.lastSmsCode(mobile), "friend", 0, 0, "d", "n", "35")
                .blockingFirst().data.getAccess_token());
        tokens.put(mobile, TokenStore.getAccessToken());
        ArrayMap<String, Object> p = new ArrayMap<>();
        p.put("gender", gender);
        p.put("nickname", nick);
        p.put("province_id", 1);
        p.put("city_id", 101);
        acc().updateUserInfo(p).blockingFirst();
        if (vip) {
            acc().vipPay(2, 1).blockingFirst();
            app.server.notifyPaid(app.server.lastOrder(mobile));
        }
        SpUtils.clear();
        return mobile;
    }

    /** The user applies for verification as the verification screen sends it, and the reviewer passes it. */
    void verified(String mobile) throws Exception {
        TokenStore.putAccessToken(tokens.get(mobile));
        File f = png("id");
        acc().verify(MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse("image/png"), f)), "a@b.c", "Li").blockingFirst();
        assertTrue(app.server.approveVerification(mobile));
        SpUtils.clear();
    }

    /** Publishes a broadcast as the given user, as RadioPublishPresenter sends it. */
    void publish(String mobile, String text, int provinceId, int cityId, int openComment, int sameSex, File... photos) {
        TokenStore.putAccessToken(tokens.get(mobile));
        ArrayMap<String, Object> q = new ArrayMap<>();
        q.put("dating_types", types);
        q.put("dating_hopes", hopes);
        q.put("province_id", provinceId);
        q.put("city_id", cityId);
        q.put("lng", "121.47");
        q.put("lat", "31.23");
        q.put("dating_time_str", "2030-01-01晚上");
        q.put("text", text);
        q.put("show_same_sex", sameSex);
        q.put("open_comment", openComment);
        ArrayMap<String, RequestBody> parts = new ArrayMap<>();
        for (File f : photos) parts.put("file[]\"; filename=\"" + f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
        if (photos.length == 0) parts.put("file[]\"; filename=\"", RequestBody.create(MediaType.parse("image/png"), ""));
        ServiceManager.create(RadioApi.class).radioPublish(q, parts).blockingFirst();
        SpUtils.clear();
    }

    /** Reads the server's state through the app's API with the logged-in user's token. */
    static RadioApi radio() {
        return ServiceManager.create(RadioApi.class);
    }

    /** The broadcasts that the server lists to the given user (any gender, any city), newest first. */
    List<RadioListBean> listedTo(String mobile) {
        String own = TokenStore.getAccessToken();
        TokenStore.putAccessToken(tokens.get(mobile));
        try {
            return radio().getBroadcastsList(null, null, null, 1).blockingFirst().data.getData();
        } finally {
            TokenStore.putAccessToken(own);
        }
    }

    /** The broadcast as the server tells the logged-in user. */
    static RadioListBean info(int id) {
        return radio().getBroadcastInfo(id).blockingFirst().data;
    }

    /** Launches the app, logs in through the login screen and opens the radio tab. */
    RadioRun login(String mobile) throws Exception {
        app.start();
        app.type(R.id.et_login_account, mobile);
        app.type(R.id.et_login_pwd, "abc123");
        app.click(R.id.tv_commit);
        AppRun.await(() -> app.top() instanceof MainFragment || app.top() instanceof CodeFragment);
        if (app.top() instanceof CodeFragment) app.click(R.id.tv_on_jump); // a man without code or VIP skips the invite code
        app.awaitTop(MainFragment.class);
        app.click(R.id.rb_main_radio);
        return this;
    }

    static File png(String name) throws Exception {
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static AccountApi acc() {
        return ServiceManager.create(AccountApi.class);
    }

    /** The added fragment of this type anywhere in the activity, or null. */
    <T extends Fragment> T find(Class<T> type) {
        return find(app.activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The broadcast list. */
    RecyclerView list() {
        return find(RadioListFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /** Waits until the list holds n broadcasts. */
    void awaitRows(int n) throws Exception {
        AppRun.await(() -> find(RadioListFragment.class) != null && ((BaseQuickAdapter) list().getAdapter()).getData().size() == n);
    }

    /** The broadcast id of row i. */
    int id(int i) {
        return ((RadioListAdapter) list().getAdapter()).getData().get(i).getId();
    }

    /** A view of row i of the list (0 for the row itself), scrolled into sight. */
    <V extends View> V row(int i, int id) {
        return at(list(), i, id);
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V at(RecyclerView rv, int i, int id) {
        rv.scrollToPosition(i);
        AppRun.idle();
        View item = rv.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? (V) item : (V) item.findViewById(id);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void tap(View v) {
        v.performClick();
        AppRun.idle();
    }

    /** Answers the picker dialog on top: turns each wheel to its index, as a finger does, then presses 确定. */
    static void pick(int... indexes) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        for (int k = 0; k < indexes.length; k++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(k);
            int old = wheel.getValue();
            wheel.setValue(indexes[k]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, indexes[k]);
        }
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    /** Presses the picker's left button (取消 / 全国). */
    static void pickerCancel() {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(0));
    }

    /** Presses a button of the latest dialog after checking its message starts as expected. */
    static void confirm(String message, int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(text(d.findViewById(R.id.message)).startsWith(message));
        tap(d.findViewById(button));
    }

    /** Opens the comment box with this button, writes the words and sends them. */
    static void comment(View button, String words) {
        tap(button);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialo_meeting_comment_content)).setText(words);
        tap(d.findViewById(R.id.dialo_meeting_comment_send));
    }

    /** The photo picker the app started answers as the device would, with these image files. */
    void answerPicker(int max, File... photos) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", started.intent.getComponent().getClassName());
        assertEquals(max, started.intent.getIntExtra("picture.max", 0));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : photos) picked.add(new LocalMedia(f.getPath()));
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("picture.result", picked));
        AppRun.idle();
    }
}
