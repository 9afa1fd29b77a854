package com.quavovan.liaoliaobao;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaydenxiao.common.config.BaseUrlConfig;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.quavovan.liaoliaobao.module.index.MainActivity;
import com.quavovan.liaoliaobao.module.index.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

import java.util.Stack;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a device would: the server stand-in, MainActivity, permission grants, location fixes, taps. */
public final class AppRun {
    public final StubServer server;
    public MainActivity activity;
    private ActivityController<MainActivity> controller;

    public AppRun() throws Exception {
        // ButterKnife's click debouncer is static: a click that threw in an earlier test may have left it off
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // the app's notification ids are static too: start them at 0 as a new process does (their order depends on them)
        java.lang.reflect.Field ids = com.quavovan.liaoliaobao.utils.LinNotify.class.getDeclaredField("notifyId");
        ids.setAccessible(true);
        ids.setInt(null, 0);
        server = StubServer.start(0);
        BaseUrlConfig.baseUrl = server.baseUrl();
        BaseUrlConfig.ossBaseUrl = server.baseUrl() + BaseUrlConfig.MEDIA_PATH;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Ends the activity it launched before, launches MainActivity, agrees to the agreement dialog and sends the first location fix. */
    public AppRun start() throws Exception {
        endActivity();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.commit);
        fix(31.23, 121.47);
        return this;
    }

    /** Recreates the activity as a rotation does: its fragments come back from their saved state. */
    public void recreate() {
        activity = controller.recreate().get();
        idle();
    }

    public void fix(double lat, double lng) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (network answers arrive on other threads). */
    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("condition reached", done.call());
    }

    public Fragment top() {
        Stack<String> stack = Rigger.getRigger(activity).getFragmentStack();
        return stack.isEmpty() ? null : Rigger.getRigger(activity).findFragmentByTag(stack.peek());
    }

    /** Waits for the screen; the main screen shows its first tab once the user's profile has answered. */
    public void awaitTop(Class<? extends Fragment> type) throws Exception {
        await(() -> type.isInstance(top()) && top().getView() != null
                && (!(top() instanceof MainFragment) || ((RadioGroup) view(R.id.rg_main_tab)).getCheckedRadioButtonId() != -1));
    }

    public <T extends View> T view(int id) {
        return top().getView().findViewById(id);
    }

    public void click(int id) {
        view(id).performClick();
        idle();
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fragment on top and the texts it shows. */
    public String screen() {
        StringBuilder out = new StringBuilder(top() == null ? "(no screen)" : top().getClass().getSimpleName());
        if (top() != null && top().getView() != null) texts(top().getView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Ends the activity (its fragments leave the shared event bus) and the server. */
    public void stop() {
        endActivity();
        server.stop();
    }

    private void endActivity() {
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }
}
