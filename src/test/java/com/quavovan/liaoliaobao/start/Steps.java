package com.quavovan.liaoliaobao.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jaydenxiao.common.token.TokenStore;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.module.user.material.MaterialPresenter;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the start jobs share: users set up through the server's HTTP API as the app would, and the login screen. */
final class Steps {
    static final String PWD = "abc123";

    /** Registers with the server's SMS code; gender 1 or 2 also fills in the profile. No token is left stored. */
    static LoginBean user(AppRun app, String mobile, int gender) {
        AccountApi api = ServiceManager.create(AccountApi.class);
        api.sendMobileSms(SendSmsUrlEnum.REGISTERSMSURL.getCode(), mobile).blockingFirst();
        LoginBean bean = api.register(mobile, PWD, app.server.lastSmsCode(mobile), "friend", 121.47, 31.23, "dev", "test", "35").blockingFirst().data;
        if (gender != 0) as(bean, () -> api.updateUserInfo(new MaterialPresenter().buildParams(gender, "nick" + mobile.substring(7),
                "1995-05-05", 101, "1", "1", "1-101", 1, 101, "wx" + mobile, "", "", "", "")).blockingFirst());
        return bean;
    }

    /** Runs API calls with the user's token, then logs out as the app does (SpUtils.clear). */
    static void as(LoginBean bean, Runnable calls) {
        TokenStore.putAccessToken(bean.getAccess_token());
        calls.run();
        SpUtils.clear();
    }

    static void login(AppRun app, String mobile, String pwd) {
        app.type(R.id.et_login_account, mobile);
        app.type(R.id.et_login_pwd, pwd);
        app.click(R.id.tv_commit);
    }

    /** The latest dialog's text under the id (skips progress dialogs, which have none). */
    static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null ? null : d.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The first shown view under root whose text is the given one. */
    static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Opens a wheel picker of the profile screen and submits its first entries. */
    static void pick(AppRun app, int row) {
        app.click(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), "确定").performClick();
        AppRun.idle();
    }

    /** Opens a multi-select dialog of the profile screen, taps the items and confirms. */
    static void choose(AppRun app, int row, String... items) {
        app.click(row);
        DialogFragment dialog = (DialogFragment) app.top().getChildFragmentManager().findFragmentByTag(row == R.id.ll_show ? "showDialog" : "dialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        for (String item : items) {
            ((View) find(root, item).getParent()).performClick();
            AppRun.idle();
        }
        root.findViewById(R.id.confirmBtn).performClick();
        AppRun.idle();
    }

    /** Taps the profile screen's avatar; the photo picker answers with a new PNG file, which is returned. */
    static File avatar(AppRun app) throws Exception {
        app.click(R.id.rl_image);
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        File png = new File(app.activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(new LocalMedia(png.getPath())));
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("picture.result", picked));
        AppRun.idle();
        return png;
    }
}
