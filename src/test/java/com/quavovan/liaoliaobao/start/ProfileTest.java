package com.quavovan.liaoliaobao.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.manager.ServiceManager;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.material.MaterialFragment;
import com.quavovan.liaoliaobao.module.user.register.code.CodeFragment;
import com.quavovan.liaoliaobao.module.user.register.selectgender.SelectGenderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** S5 choose gender, S6 fill in the profile: pickers, each empty field's toast, the avatar upload, the save and the way on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void genderChoiceThenPickersToastsAvatarUploadAndSaveRouteAManToTheInviteCode() throws Exception {
        app = new AppRun();
        Steps.user(app, "13900000031", 0);
        app.start().awaitTop(LoginFragment.class);
        Steps.login(app, "13900000031", Steps.PWD);
        app.awaitTop(SelectGenderFragment.class);
        app.click(R.id.rl_woman);
        app.click(R.id.tv_register_next);
        app.awaitTop(MaterialFragment.class);
        assertEquals("完成", text(R.id.tv_commit));
        app.activity.onBackPressed();
        app.awaitTop(SelectGenderFragment.class);
        app.click(R.id.rl_man);
        app.click(R.id.tv_register_next);
        app.awaitTop(MaterialFragment.class);
        assertEquals("申请邀请码", text(R.id.tv_commit));

        commit("请输入昵称");
        app.type(R.id.et_nickName, "Tom");
        commit("请选择职业");
        pick(R.id.ll_job);
        assertEquals("程序员", text(R.id.tv_job));
        commit("请选择出生日期");
        pick(R.id.ll_age);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(R.id.tv_age));
        commit("请选择约会节目");
        choose(R.id.ll_show, "健康运动", "夜蒲聚会", "我是吃货", "看电影");
        assertEquals("最多能选择3个", AppRun.toast());
        assertEquals(new HashSet<>(Arrays.asList("健康运动", "夜蒲聚会", "我是吃货")), new HashSet<>(Arrays.asList(text(R.id.tv_show).split(","))));
        commit("请选择约会期望");
        choose(R.id.ll_expect, "交个朋友");
        assertEquals("交个朋友", text(R.id.tv_expect));
        commit("请选择约会范围");
        pick(R.id.ll_range);
        assertEquals("北京北京市", text(R.id.tv_range));
        commit("请选择地区");
        pick(R.id.ll_address);
        assertEquals("北京北京市", text(R.id.tv_address));
        commit("请填写微信或者qq");
        app.type(R.id.et_qq, "12345");
        commit("请上传头像");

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
        app.click(R.id.tv_commit);
        app.awaitTop(CodeFragment.class);
        assertEquals("提交成功", AppRun.toast());

        UserBean me = ServiceManager.create(AccountApi.class).getUserInfo().blockingFirst().data;
        assertEquals(1, me.getGender());
        assertEquals("Tom", me.getNickname());
        assertEquals(101, me.getCareer_id());
        assertEquals("12345", me.getQq());
        assertEquals(3, me.getUser_dating_types().size());
        assertEquals(3, me.getUser_dating_hopes().get(0).getDating_hope_id());
        assertEquals(101, me.getRegions().get(0).getCity_id());
        assertNotNull(me.getAvatar());
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(BaseUrlConfig.ossBaseUrl + me.getAvatar()).build()).execute().body().bytes();
        assertEquals(png.length(), served.length);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void commit(String toast) {
        app.click(R.id.tv_commit);
        assertEquals(toast, AppRun.toast());
    }

    /** Opens a wheel picker and submits its first entries. */
    private void pick(int row) {
        app.click(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        Steps.find(picker.getWindow().getDecorView(), "确定").performClick();
        AppRun.idle();
    }

    /** Opens a multi-select dialog, taps the items and confirms. */
    private void choose(int row, String... items) {
        app.click(row);
        DialogFragment dialog = (DialogFragment) app.top().getChildFragmentManager().findFragmentByTag(row == R.id.ll_show ? "showDialog" : "dialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        for (String item : items) {
            ((View) Steps.find(root, item).getParent()).performClick();
            AppRun.idle();
        }
        root.findViewById(R.id.confirmBtn).performClick();
        AppRun.idle();
    }
}
