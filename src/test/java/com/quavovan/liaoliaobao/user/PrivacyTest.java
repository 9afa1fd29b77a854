/*
 * Checks the privacy settings screen as women. Its four status boxes act like radio buttons, and
 * each tap saves privacy_status on the server, read back through getFriendInfo. The paid-album
 * status first asks for a price in a dialog, whose input is range-checked. The location and
 * account switches are stored both in SpUtils and on the server, and are checked again after the
 * screen is reopened.
 */
package com.quavovan.liaoliaobao.user;

import android.app.Dialog;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaydenxiao.common.manager.ServiceManager;
import com.jaydenxiao.common.prefs.SpUtils;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.bean.home.GenderBean;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.user.privacy.PrivacySettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quavovan.liaoliaobao.user.UserRun.*;
import static org.junit.Assert.*;

/** U10 privacy settings: each status and switch, and the album price with its range check. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Throws ClassCastException if the id is not a CheckBox.
     */
    private boolean checked(int id) {
        return ((CheckBox) app.view(id)).isChecked();
    }

    /**
     * Reads the logged-in user's saved status from the server, using the id me() returns.
     */
    private int status() {
        return acc().getFriendInfo(me().getId()).blockingFirst().data.getPrivacy_status();
    }

    /** Enters the price in the album price dialog and returns the toast or the confirm dialog's message. */
    private String price(String yuan) {
        // The price dialog is found by its edit field.
        Dialog d = dialog(R.id.et_price);
        ((TextView) d.findViewById(R.id.et_price)).setText(yuan);
        AppRun.click(d, R.id.commit);
        // A rejected price leaves the dialog open with a toast; an accepted one closes it and
        // brings up a confirm dialog with the echoed price.
        return d.isShowing() ? AppRun.toast() : confirm();
    }

    @Test
    public void womanSetsEachStatusAndSwitch() throws Exception {
        app = new AppRun();
        String tom = register(app, "13900000031", 1, "Tom");
        register(app, "13900000032", 2, "Lily");
        login(app, "13900000032", PWD);
        app.click(R.id.rl_private_setting);
        app.awaitTop(PrivacySettingFragment.class);
        // The material box is checked on first opening, and it matches status 0 at the end of this
        // test.
        assertTrue(checked(R.id.cbx_material));
        assertEquals(View.VISIBLE, app.view(R.id.rl_photo).getVisibility());

        app.click(R.id.cbx_code);
        // The boxes map to code 2, stealth 3, photo 1 and material 0; checking one unchecks the
        // previously checked one.
        AppRun.await(() -> status() == 2);
        assertFalse(checked(R.id.cbx_material));
        app.click(R.id.cbx_stealth);
        AppRun.await(() -> status() == 3);
        assertFalse(checked(R.id.cbx_code));
        app.click(R.id.cbx_photo);
        // The price 20 yuan is echoed as 20.0 and stored as 2000 hundredths.
        assertEquals("查看我的相册需要付费20.0元", price("20"));
        AppRun.await(() -> SpUtils.getInt("privacy_status", 0) == 1);
        assertEquals(1, status());
        assertEquals(2000, acc().getFriendInfo(me().getId()).blockingFirst().data.getView_album_price());
        assertFalse(checked(R.id.cbx_stealth));

        app.click(R.id.cbx_address);
        app.click(R.id.cbx_account);
        // Both switches are saved locally, and the server then reports hide_social_account 1 for
        // her contact.
        AppRun.await(() -> SpUtils.getBoolean("hide_social_account", false));
        assertTrue(SpUtils.getBoolean("hide_location", false));
        assertEquals(1, ServiceManager.create(UserApi.class).getFriendContact(me().getId()).blockingFirst().data.getHide_social_account());
        // Queried as the man, her row heads his user list and carries hide_location 1.
        GenderBean row = as(tom, () -> ServiceManager.create(UserApi.class).getUsersLit(new ArrayMap<>()).blockingFirst().data.getData().get(0));
        assertEquals(1, row.hide_location);

        // the screen opens with the saved choices
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);
        app.click(R.id.rl_private_setting);
        app.awaitTop(PrivacySettingFragment.class);
        assertTrue(checked(R.id.cbx_photo) && checked(R.id.cbx_address) && checked(R.id.cbx_account));
        // Restoring the checked photo box on reopening must not open the price dialog by itself.
        assertNull("no price dialog unasked", dialog(R.id.et_price));
        app.click(R.id.cbx_material);
        AppRun.await(() -> status() == 0);
    }

    /** The album price must be given and lie within 5–100 yuan. */
    @Test
    public void albumPriceRange() throws Exception {
        app = new AppRun();
        register(app, "13900000034", 2, "Lily");
        login(app, "13900000034", PWD);
        app.click(R.id.rl_private_setting);
        app.awaitTop(PrivacySettingFragment.class);
        // the price dialog dismissed: the saved status stays the one shown
        app.click(R.id.cbx_photo);
        // Dismissing the price dialog leaves material checked and photo unchecked.
        AppRun.click(dialog(R.id.et_price), R.id.off_commit);
        assertTrue(checked(R.id.cbx_material));
        assertFalse(checked(R.id.cbx_photo));
        app.click(R.id.cbx_photo);
        // An empty entry gets the empty-amount toast. 4.99 and 100.01 fall outside 5 to 100, and
        // "." is not a number, so all three get the range toast. 5 is accepted and echoed as 5.0.
        assertEquals("金额不能为空", price(""));
        assertEquals("金额需要在5-100之间", price("4.99"));
        assertEquals("金额需要在5-100之间", price("100.01"));
        assertEquals("金额需要在5-100之间", price("."));
        assertEquals("查看我的相册需要付费5.0元", price("5"));
        AppRun.await(() -> status() == 1);
        app.click(R.id.cbx_material);
        app.click(R.id.cbx_photo);
        assertEquals("查看我的相册需要付费100.0元", price("100"));
        // 100 yuan is stored as 10000 hundredths, the top of the range.
        AppRun.await(() -> acc().getFriendInfo(me().getId()).blockingFirst().data.getView_album_price() == 10000);
    }
}
