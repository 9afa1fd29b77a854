/*
 * Launches the app with no stored token, agrees to the dialog and sends the first location fix,
 * then checks that the login screen ends on top and prints its texts.
 */
package com.quavovan.liaoliaobao;

import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.module.index.SplashFragment;
import com.quavovan.liaoliaobao.module.user.login.LoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;

/** Also the README's start command: it prints the screen that shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void launchAgreeAndFirstFixShowLoginWithoutToken() throws Exception {
        app = new AppRun().start();
        app.awaitTop(LoginFragment.class);
        // The splash fragment must be gone from Rigger, not merely covered.
        assertNull(Rigger.getRigger(app.activity).findFragmentByTag(SplashFragment.class.getName()));
        System.out.println(app.screen());
    }
}
