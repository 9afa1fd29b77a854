/*
 * Drives the home tab's lists through the running app against the stub server. Each test registers
 * users over the API with Home before launching, activates the man with an invitation code and
 * logs in through the login screen. It then taps the filters, the gender toggle, follow buttons or
 * search, and waits for the adapter data to match. Counts are read from the adapter's data, so
 * they hold before the rows are laid out.
 */
package com.quavovan.liaoliaobao.home;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavovan.liaoliaobao.AppRun;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.home.detail.UserInfoDetailFragment;
import com.quavovan.liaoliaobao.module.home.search.SearchFragment;
import com.quavovan.liaoliaobao.module.index.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** H1–H3: the home tab's lists by gender (paged), follow from a row, search. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    private static final String MAN = "13800000001";
    private AppRun app;
    private Home h;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        h = new Home(app);
        // Every test views the app as this man; the other users it needs are registered per test.
        h.user(MAN, 1, "男1");
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private View home() {
        return app.top().getView();
    }

    @Test
    public void manSeesWomenTabsPagedAndTogglesToMen() throws Exception {
        // Mobiles 13900000011 to 13900000026 with nicknames 女1 to 女16: for i = 16 the mobile is
        // 139000000 + 26, the one verified next.
        for (int i = 1; i <= 16; i++) h.user("139000000" + (10 + i), 2, "女" + i);
        h.verify("13900000026");
        h.user("13800000002", 1, "男2");
        h.user("13800000003", 1, "男3");
        h.vip("13800000003");
        // Activates the man with 女1's code before the app starts.
        h.invite(MAN, "13900000011");
        app.start();
        h.login(MAN);
        assertNotNull(Home.find(home(), "认证"));
        assertNull(Home.find(home(), "热门男士"));
        RecyclerView hot = h.list();
        // The first page holds 15 rows.
        AppRun.await(() -> rows(hot) == 15);
        // Scrolling to position 15, one past the first page's last row (0 to 14), makes the list
        // load its next page with the 16th woman.
        Home.row(hot, 15);
        AppRun.await(() -> rows(hot) == 16);

        Home.tap(home(), "新来");
        AppRun.await(() -> rows(h.list()) == 15);
        // The newest registration, 女16, heads this list.
        assertEquals("女16", Home.bean(h.list(), 0).getNickname());
        Home.tap(home(), "认证");
        // Only 13900000026 was verified, so one row.
        AppRun.await(() -> rows(h.list()) == 1);
        assertEquals("女16", Home.bean(h.list(), 0).getNickname());
        Home.tap(home(), "热门");
        // Checked without waiting: the 16 rows are already there when the tab comes back.
        assertEquals(16, rows(h.list()));

        // The toggle shows the men; a same-gender row has no follow button and does not open.
        app.click(R.id.ll_man);
        assertNotNull(Home.find(home(), "热门男士"));
        // Two rows while three men are registered.
        AppRun.await(() -> rows(h.list()) == 2);
        View row = Home.row(h.list(), Home.await(h.list(), "男2"));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_follow).getVisibility());
        row.performClick();
        assertEquals("同性之间不能查看信息", AppRun.toast());
        assertTrue(app.top() instanceof MainFragment);
        Home.tap(home(), "付费会员");
        AppRun.await(() -> rows(h.list()) == 1);
        // Only 男3 paid for membership.
        assertEquals("男3", Home.bean(h.list(), 0).getNickname());
    }

    @Test
    public void rowShowsDistanceListReloadsAndToggleSwapsAfterLoggingInAgain() throws Exception {
        h.user("13900000001", 2, "女1");
        h.user("13800000002", 1, "男2");
        h.invite(MAN, "13900000001");
        app.start();
        h.login(MAN);
        RecyclerView list = h.list();
        TextView distance = Home.row(list, Home.await(list, "女1")).findViewById(R.id.tv_content);
        assertTrue(distance.isShown());
        // Only the km suffix is checked, not the number.
        assertTrue(distance.getText().toString().endsWith("km"));
        // Registered after the list loaded, so it appears only if the list reloads.
        h.user("13900000002", 2, "女2");

        // The session ends on the server; the next list request brings the login back, and the list reloads.
        Home.acc().outLogin().blockingFirst();
        Home.tap(home(), "认证");
        h.login(MAN);
        // The same RecyclerView object as before logging in again, now also holding 女2.
        AppRun.await(() -> rows(list) == 2);
        app.click(R.id.ll_man);
        assertNotNull(Home.find(home(), "热门男士"));
    }

    @Test
    public void followAndUnfollowFromARow() throws Exception {
        h.user("13900000001", 2, "女1");
        h.invite(MAN, "13900000001");
        app.start();
        h.login(MAN);
        RecyclerView list = h.list();
        int at = Home.await(list, "女1");
        Home.row(list, at).findViewById(R.id.tv_follow).performClick();
        // The row's bean changes once the follow request answers; the server's favorites list is
        // then checked to agree.
        AppRun.await(() -> Home.bean(list, at).favorite == 1);
        assertEquals(1, h.as(MAN, () -> Home.acc().getFavorites(new ArrayMap<>())).getData().size());
        // A second tap on the same button unfollows.
        Home.row(list, at).findViewById(R.id.tv_follow).performClick();
        AppRun.await(() -> Home.bean(list, at).favorite == 0);
        assertEquals(0, h.as(MAN, () -> Home.acc().getFavorites(new ArrayMap<>())).getData().size());
    }

    @Test
    public void searchFiltersByNicknameInTheGenderOnScreen() throws Exception {
        h.user("13900000001", 2, "女1");
        h.user("13900000002", 2, "女2");
        h.user("13800000002", 1, "男2");
        h.invite(MAN, "13900000001");
        app.start();
        h.login(MAN);
        // Search lists the gender on screen: women, then men after the toggle.
        app.click(R.id.iv_home_search);
        app.awaitTop(SearchFragment.class);
        app.type(R.id.et_search, "女1");
        app.click(R.id.tv_search);
        RecyclerView women = app.top().getView().findViewById(R.id.recyclerView);
        AppRun.await(() -> rows(women) == 1);
        Home.row(women, 0).performClick();
        app.awaitTop(UserInfoDetailFragment.class);
        // Two backs: first the profile, then the search screen.
        app.activity.onBackPressed();
        app.activity.onBackPressed();
        app.awaitTop(MainFragment.class);

        app.click(R.id.ll_man);
        app.click(R.id.iv_home_search);
        app.awaitTop(SearchFragment.class);
        // Both men's nicknames contain 男, yet one row comes back, 男2: the searching man is not
        // listed.
        app.type(R.id.et_search, "男");
        app.click(R.id.tv_search);
        RecyclerView found = app.top().getView().findViewById(R.id.recyclerView);
        AppRun.await(() -> rows(found) == 1);
        assertEquals("男2", Home.bean(found, 0).getNickname());
    }
}
