package com.quavovan.liaoliaobao.user;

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
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.token.TokenStore;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.UserFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Users made through the server's API as the app would, logged in on the app's login screen; taps in dialogs and the picker. */
final class UserRun {
    static final String PWD = "abc123";

    static AccountApi acc() {
        return ServiceManager.create(AccountApi.class);
    }

    /** Registers a user with gender and nickname and returns the token; a man is let in with an invite code. */
    static String register(AppRun app, String mobile, int gender, String nick) throws Exception {
        acc().sendMobileSms(SendSmsUrlEnum.REGISTERSMSURL.getCode(), mobile).blockingFirst();
        String token = acc().register(mobile, PWD, app.server.lastSmsCode(mobile), "", 121.47, 31.23, "", "", "1").blockingFirst().data.getAccess_token();
        return as(token, () -> {
            ArrayMap<String, Object> p = new ArrayMap<>();
            p.put("gender", gender);
            p.put("nickname", nick);
            p.put("wechat", "wx_" + nick);
            acc().updateUserInfo(p).blockingFirst();
            if (gender == 1) acc().setCode(acc().generateCode().blockingFirst().data).blockingFirst();
            return token;
        });
    }

    /** Runs the calls with the given user's token, then puts the app's token back. */
    static <T> T as(String token, Callable<T> calls) throws Exception {
        String kept = TokenStore.getAccessToken();
        TokenStore.putAccessToken(token);
        try {
            return calls.call();
        } finally {
            TokenStore.putAccessToken(kept);
        }
    }

    static int id(String token) throws Exception {
        return as(token, () -> acc().getUserInfo().blockingFirst().data.getId());
    }

    /** The signed-in user's profile on the server. */
    static com.quavovan.liaoliaobao.bean.user.UserBean me() {
        return acc().getUserInfo().blockingFirst().data;
    }

    static MultipartBody.Part filePart(AppRun app, String name) throws Exception {
        File f = png(app, name);
        return MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
    }

    /** Publishes a broadcast as the user, through the app's radio API. */
    static void publish(AppRun app, String token, String text) throws Exception {
        as(token, () -> {
            ArrayMap<String, Object> q = new ArrayMap<>();
            q.put("dating_types", 1);
            q.put("dating_hopes", "1");
            q.put("dating_time_str", "2030-01-01 晚上");
            q.put("show_same_sex", 0);
            q.put("open_comment", 1);
            ArrayMap<String, RequestBody> parts = new ArrayMap<>();
            parts.put("text", RequestBody.create(MediaType.parse("text/plain"), text));
            return ServiceManager.create(RadioApi.class).radioPublish(q, parts).blockingFirst();
        });
    }

    /** The first fragment of the type in the activity or any fragment below it. */
    static <T extends Fragment> T frag(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? frag(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Waits until the list screen of the type shows n rows, and returns its list. */
    static RecyclerView awaitList(AppRun app, Class<? extends Fragment> type, int n) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        AppRun.await(() -> {
            Fragment f = frag(app.activity.getSupportFragmentManager(), type);
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter() != null && rows(list[0]) == n;
        });
        return list[0];
    }

    /** Starts the app, logs in on the login screen and opens the user tab. */
    static AppRun login(AppRun app, String mobile, String pwd) throws Exception {
        app.start();
        app.awaitTop(LoginFragment.class);
        app.type(R.id.et_login_account, mobile);
        app.type(R.id.et_login_pwd, pwd);
        app.click(R.id.tv_commit);
        app.awaitTop(MainFragment.class);
        app.click(R.id.rb_main_user);
        AppRun.await(() -> nick(app).length() > 0);
        return app;
    }

    /** The user tab's nickname (list rows of the home tab use the same id). */
    static TextView nick(AppRun app) {
        return frag(app.activity.getSupportFragmentManager(), UserFragment.class).getView().findViewById(R.id.tv_nickName);
    }

    static File png(AppRun app, String name) throws Exception {
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Answers the picker the app started, as the device would, with n new image files. */
    static void pick(AppRun app, int n) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertNotNull("picker started", started);
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(new LocalMedia(png(app, "pick" + System.nanoTime()).getPath()));
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("picture.result", list));
        AppRun.idle();
    }

    /** The newest showing dialog that holds the view. */
    static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** Taps the confirm button of the newest confirm dialog and returns its message. */
    static String confirm() {
        Dialog d = dialog(R.id.commit);
        assertNotNull("confirm dialog", d);
        String message = d.findViewById(R.id.message) instanceof TextView ? ((TextView) d.findViewById(R.id.message)).getText().toString() : "";
        AppRun.click(d, R.id.commit);
        return message;
    }

    /** The labels of the newest option picker; picks row index of its wheel, or cancels when index < 0. */
    static List<String> option(int index) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog d = shown.get(shown.size() - 1);
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class, null);
        List<String> labels = new ArrayList<>();
        for (String s : wheel.getDisplayedValues()) labels.add(s);
        if (index >= 0) wheel.setValue(index);
        find(d.getWindow().getDecorView(), TextView.class, index >= 0 ? "确定" : "取消").performClick();
        AppRun.idle();
        return labels;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps row position of a list (or one of its child views when childId != 0). */
    static void tapRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        AppRun.idle();
    }
}
