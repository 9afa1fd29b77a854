/*
 * Tests the launch path and the agreement dialog. A first launch is accepted through the dialog
 * and a location fix, logged in and destroyed. Relaunches then reach MainFragment with the stored
 * login, once with the main-thread scheduler held and once normally. A separate fresh launch
 * follows both agreement links to their asset pages and finally declines. Dialogs are read through
 * ShadowDialog.getLatestDialog, so each check sees the dialog shown last.
 */
package com.quavovan.liaoliaobao.start;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.home.HomeFragment;
import com.quavovan.liaoliaobao.module.index.MainActivity;
import com.quavovan.liaoliaobao.module.index.MainFragment;
import com.quavovan.liaoliaobao.module.index.SplashFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;
import com.quavovan.liaoliaobao.module.user.register.protocol.ProtocolFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** S1 launch and route, S2 agreement dialog, S9 agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private AppRun app;

    @After
    public void tearDown() {
        // Reset before stop, so a test that fails while the TestScheduler is installed does not
        // leave it in place.
        RxAndroidPlugins.reset();
        app.stop();
    }

    @Test
    public void storedTokenAndFinishedProfileRouteToMainWithFourTabsOnRelaunch() throws Exception {
        app = new AppRun();
        Steps.user(app, "13900000002", 2);
        // Built by hand so the first launch can be driven through the dialog and the location fix
        // and then fully destroyed.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        app.activity = first.get();
        AppRun.idle();
        AppRun.click(ShadowDialog.getLatestDialog(), R.id.commit);
        // A location fix is supplied before login is awaited.
        app.fix(31.23, 121.47);
        app.awaitTop(LoginFragment.class);
        Steps.login(app, "13900000002", Steps.PWD);
        app.awaitTop(MainFragment.class);
        // Only the activity ends here; the login's token is expected to carry over to the
        // relaunches below.
        first.pause().stop().destroy();

        // back before the profile has answered (its answer held): the request's end then changes nothing
        TestScheduler held = new TestScheduler();
        // Every main-thread scheduling goes to a TestScheduler that runs nothing until triggered,
        // which holds back the profile answer.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> held);
        app.start();
        AppRun.await(() -> app.top() instanceof MainFragment && app.top().getView() != null);
        // -1 means no radio button is checked, because main is showing while the held answer has
        // not been delivered.
        assertEquals(-1, ((RadioGroup) app.view(R.id.rg_main_tab)).getCheckedRadioButtonId());
        app.activity.onBackPressed();
        AppRun.idle();
        assertTrue(app.activity.isFinishing());
        // The held work now runs against a finishing activity; any exception it throws fails the
        // test here.
        held.triggerActions();
        AppRun.idle();
        // Reset before the next relaunch so that one runs with the real main-thread scheduler.
        RxAndroidPlugins.reset();

        app.start();
        app.awaitTop(MainFragment.class);
        assertNull(Rigger.getRigger(app.activity).findFragmentByTag(SplashFragment.class.getName()));
        assertNull(Rigger.getRigger(app.activity).findFragmentByTag(LoginFragment.class.getName()));
        RadioGroup tabs = app.view(R.id.rg_main_tab);
        // All four tab buttons are present, and the tab container starts on HomeFragment.
        assertEquals(4, tabs.getChildCount());
        assertTrue(app.activity.getSupportFragmentManager().findFragmentById(R.id.main_tab_container) instanceof HomeFragment);
    }

    @Test
    public void agreementLinksOpenTheAssetPagesAndDecliningLeaves() throws Exception {
        app = new AppRun();
        // A fresh app with no stored login, so the agreement dialog shows at launch.
        app.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.idle();
        assertEquals("服务协议和隐私政策", Steps.dialogText(R.id.title));
        assertEquals("同意", Steps.dialogText(R.id.commit));
        assertEquals("暂不使用", Steps.dialogText(R.id.off_commit));
        // Index i pairs the i-th clickable span in the message with its asset page and the title
        // that page must carry.
        String[] pages = {"user_agree.html", "user_agree1.html"}, titles = {"服务协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(R.id.message);
            ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[i].onClick(message);
            AppRun.idle();
            // Following a link closes the dialog before the agreement page opens.
            assertFalse(dialog.isShowing());
            app.awaitTop(ProtocolFragment.class);
            WebView web = app.view(R.id.webview);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            try (InputStream in = app.activity.getAssets().open(pages[i])) {
                // The "\\A" delimiter makes the whole stream one token, so the check searches the
                // full page for its title.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>" + titles[i]));
            }
            app.activity.onBackPressed();
            app.awaitTop(SplashFragment.class);
            // Coming back to the splash shows a new dialog instance rather than reopening the
            // closed one.
            assertNotSame(dialog, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // Declining finishes the activity.
        AppRun.click(ShadowDialog.getLatestDialog(), R.id.off_commit);
        assertTrue(app.activity.isFinishing());
    }
}
