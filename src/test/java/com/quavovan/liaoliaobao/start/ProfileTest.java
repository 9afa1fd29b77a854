/*
 * Walks a new account through the gender choice and the profile form. The submit button's label
 * follows the chosen gender. Clicking submit with one more field filled each time pins the order
 * of the empty-field toasts. Picker results and the upload go to the server, where the test reads
 * the saved profile and the served avatar back. The account is then activated, and editing from
 * the user tab opens the edit form. A second test recreates the activity with the show dialog
 * open.
 */
package com.quavovan.liaoliaobao.start;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.UserBean;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.material.MaterialFragment;
import com.quavovan.liaoliaobao.module.user.register.code.CodeFragment;
import com.quavovan.liaoliaobao.module.user.register.selectgender.SelectGenderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import static org.junit.Assert.*;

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
        // Gender 0 sends this account to the gender choice after login.
        Steps.user(app, "13900000031", 0);
        app.start().awaitTop(LoginFragment.class);
        Steps.login(app, "13900000031", Steps.PWD);
        app.awaitTop(SelectGenderFragment.class);
        // Choosing woman gives the submit button the complete label; going back and choosing man
        // changes it to the invite-code label.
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

        // Each commit expects the toast for the first field still empty, so filling one field at a
        // time fixes the check order down to the avatar.
        commit("请输入昵称");
        app.type(R.id.et_nickName, "Tom");
        commit("请选择职业");
        Steps.pick(app, R.id.ll_job);
        assertEquals("程序员", text(R.id.tv_job));
        commit("请选择出生日期");
        Steps.pick(app, R.id.ll_age);
        // The date picker keeps today's date, which is written in yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(R.id.tv_age));
        commit("请选择约会节目");
        app.click(R.id.ll_show);
        Dialog shows = ((DialogFragment) app.top().getChildFragmentManager().findFragmentByTag("showDialog")).getDialog();
        // The show dialog offers eight items and is cancelled here; Steps.choose reopens it to
        // select.
        assertEquals(8, ((RecyclerView) shows.findViewById(R.id.mRecycleView)).getAdapter().getItemCount());
        AppRun.click(shows, R.id.tv_cancelBtn);
        Steps.choose(app, R.id.ll_show, "健康运动", "夜蒲聚会", "我是吃货", "看电影");
        // A fourth choice is refused with a toast, and only three are kept. The field joins them
        // with commas, so they are compared as a set.
        assertEquals("最多能选择3个", AppRun.toast());
        assertEquals(new HashSet<>(Arrays.asList("健康运动", "夜蒲聚会", "我是吃货")), new HashSet<>(Arrays.asList(text(R.id.tv_show).split(","))));
        commit("请选择约会期望");
        Steps.choose(app, R.id.ll_expect, "交个朋友");
        assertEquals("交个朋友", text(R.id.tv_expect));
        commit("请选择约会范围");
        Steps.pick(app, R.id.ll_range);
        assertEquals("北京北京市", text(R.id.tv_range));
        commit("请选择地区");
        Steps.pick(app, R.id.ll_address);
        assertEquals("北京北京市", text(R.id.tv_address));
        commit("请填写微信或者qq");
        app.type(R.id.et_qq, "12345");
        commit("请上传头像");

        // The PNG attached here is compared by size with the served file below.
        File png = Steps.avatar(app);
        app.click(R.id.tv_commit);
        app.awaitTop(CodeFragment.class);
        assertEquals("提交成功", AppRun.toast());

        // Read back from the server: gender, nickname, career id 101, QQ, three shows, hope id 3
        // and region city id 101 from the form.
        UserBean me = ServiceManager.create(AccountApi.class).getUserInfo().blockingFirst().data;
        assertEquals(1, me.getGender());
        assertEquals("Tom", me.getNickname());
        assertEquals(101, me.getCareer_id());
        assertEquals("12345", me.getQq());
        assertEquals(3, me.getUser_dating_types().size());
        assertEquals(3, me.getUser_dating_hopes().get(0).getDating_hope_id());
        assertEquals(101, me.getRegions().get(0).getCity_id());
        assertNotNull(me.getAvatar());
        // Downloads from the storage base URL plus the saved path; an equal byte length shows the
        // whole file was stored.
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(BaseUrlConfig.ossBaseUrl + me.getAvatar()).build()).execute().body().bytes();
        assertEquals(png.length(), served.length);

        // activated, the user tab's edit opens the edit form, not the registration form left behind
        app.type(R.id.et_code, ServiceManager.create(AccountApi.class).generateCode().blockingFirst().data);
        app.click(R.id.tv_carryOut);
        app.awaitTop(MainFragment.class);
        app.click(R.id.rb_main_user);
        app.click(R.id.tv_info_material);
        app.awaitTop(MaterialFragment.class);
        // The toolbar carries the edit title rather than the registration form's.
        assertEquals("修改资料", text(R.id.toolbar_title_tv));
    }

    /** A multi-select dialog open when the screen is recreated closes, as its items are not kept. */
    @Test
    public void recreatedShowDialogCloses() throws Exception {
        app = new AppRun();
        Steps.user(app, "13900000033", 0);
        app.start().awaitTop(LoginFragment.class);
        Steps.login(app, "13900000033", Steps.PWD);
        app.awaitTop(SelectGenderFragment.class);
        app.click(R.id.rl_man);
        app.click(R.id.tv_register_next);
        app.awaitTop(MaterialFragment.class);
        app.click(R.id.ll_show);
        // Recreating rebuilds the fragments, so the MaterialFragment is looked up again among the
        // activity's fragments.
        app.recreate();
        Fragment material = app.activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialFragment).findFirst().get();
        // After recreation no show dialog is held under its tag.
        assertNull(material.getChildFragmentManager().findFragmentByTag("showDialog"));
    }

    private String text(int id) {
        // Reads the text of a view shown on the current screen.
        return ((TextView) app.view(id)).getText().toString();
    }

    private void commit(String toast) {
        app.click(R.id.tv_commit);
        assertEquals(toast, AppRun.toast());
    }
}
