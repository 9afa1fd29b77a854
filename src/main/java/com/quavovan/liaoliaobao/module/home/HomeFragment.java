/*
 * Shows the home screen as two tab-and-pager sets of GenderListFragment lists, only one visible at
 * a time, plus a search button. Construction goes through the FragmentInjection aspect via
 * HomeFragmentClosure, whose run calls initFields to set tab titles, the default gender and empty
 * fragment lists. initView picks a starting gender from the cached user, then requests location,
 * storage and camera permissions, and each permission callback calls toggleGender to flip gender
 * and show the matching set. The gender field thus records which set is visible, 2 for the first
 * and 1 for the second.
 */
package com.quavovan.liaoliaobao.module.home;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jaydenxiao.common.prefs.SpUtils;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.module.home.list.GenderListFragment;
import com.quavovan.liaoliaobao.module.lifecyclerObserver.RxPermissionsFragmentObserver;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;

import java.util.ArrayList;

import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeFragment extends BaseRiggerFragment implements RxPermissionsFragmentObserver.PermissionCallback {
    private static JoinPoint.StaticPart constructorStaticPart = null;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout1)
    SlidingTabLayout tabLayout1;
    @BindView(R.id.viewPager1)
    ViewPager viewPager1;
    @BindView(R.id.cb_gender)
    TextView cbGender;
    @BindView(R.id.ll_man)
    LinearLayout llMan;

    /**
     * Tab titles for the first and second pagers, assigned in initFields; their lengths match the
     * two and three fragments each set builds.
     */
    String[] firstTabTitles;
    String[] secondTabTitles;

    /**
     * Flipped by toggleGender. Its default is 2, set in initFields.
     */
    private int gender;

    /**
     * Filled lazily by showManTabs and showWomanTabs; an empty list means that set's pager has not
     * been bound yet. Both methods dereference these lists, so they rely on initFields having run
     * during construction.
     */
    private ArrayList<Fragment> firstTabFragments;
    private ArrayList<Fragment> secondTabFragments;
    private RxPermissionsFragmentObserver permissionObserver;

    static {
        initStaticPart();
    }

    // Describes the constructor execution join point for the rigger aspect
    private static void initStaticPart() {
        Factory factory;
        constructorStaticPart = (factory = new Factory("HomeFragment.java", HomeFragment.class))
                .makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.home.HomeFragment", "", "", ""), 54);
    }

    // Construction is routed through the fragment rigger aspect
    public HomeFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new HomeFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The value is set opposite to the set that should appear, because toggleGender flips it
        // before showing tabs. User gender 1 gives 2, so the second set shows; any other nonzero
        // value gives 1, so the first set shows; 0 keeps the default 2, so the second set shows.
        if (UserCache.getUserInfo().getGender() != 0) {
            if (UserCache.getUserInfo().getGender() == 1) {
                gender = 2;
            } else {
                gender = 1;
            }
        }

        // The observer joins the lifecycle before the request. Every callback below ends in
        // toggleGender, so a tab set appears whatever the user answers.
        permissionObserver = new RxPermissionsFragmentObserver(this);
        getLifecycle().addObserver(permissionObserver);
        permissionObserver.setCallBack(this);
        permissionObserver.requestPermissions(0, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @Override
    public void tokenInvalidRefresh() {
        try {
            LogUtils.e("token失效了");
            // Nothing happens while the views are unbound. A GONE first pager means the second set
            // is visible, so gender is reset to 1 to match and that set's GenderListFragments are
            // told the token is invalid; otherwise gender becomes 2 and the first set's fragments
            // are told.
            if (viewPager != null) {
                if (viewPager.getVisibility() == View.GONE) {
                    gender = 1;
                    for (Fragment fragment : secondTabFragments) {
                        if (fragment instanceof GenderListFragment) {
                            ((GenderListFragment) fragment).tokenInvalid();
                        }
                    }
                } else {
                    gender = 2;
                    for (Fragment fragment : firstTabFragments) {
                        if (fragment instanceof GenderListFragment) {
                            ((GenderListFragment) fragment).tokenInvalid();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures while notifying the lists are printed and swallowed, so the caller is never
            // interrupted.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_home_search, R.id.ll_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_search:
                // Searches the gender on screen: the first pager lists men, the second women.
                // Coordinates are read as strings from preferences, with "0" when none are stored.
                FragmentNavigator.showSearchFragment(activity, viewPager.getVisibility() == View.GONE ? 2 : 1, SpUtils.getString("longitude","0"), SpUtils.getString("latitude","0"));
                break;
            case R.id.ll_man:
                toggleGender();
                break;
        }

    }

    /**
     * Flips gender between 1 and 2 and shows the set for the new value. From 1, the first set
     * appears and the label is selected with the home_woman string; from 2, the second set appears
     * with the home_man string. Any other value changes nothing.
     */
    private void toggleGender() {
        if (gender == 1) {
            cbGender.setSelected(true);
            cbGender.setText(getString(R.string.home_woman));
            gender = 2;
            showManTabs();
        } else if (gender == 2) {
            cbGender.setSelected(false);
            cbGender.setText(getString(R.string.home_man));
            gender = 1;
            showWomanTabs();
        }
    }


    /**
     * Shows the first set and hides the second. On the first call the list is empty, so two list
     * fragments are created with gender argument 1, differing only in their sixth argument, and
     * the pager is bound once. Later calls only swap visibility and refresh the tab strip.
     */
    private void showManTabs() {

        if (firstTabFragments.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout1.setVisibility(View.GONE);
            viewPager1.setVisibility(View.GONE);
            tabLayout.notifyDataSetChanged();
        } else {
            Fragment GzhFragment = GenderListFragment.newInstance(1, -1, -1,
                    -1, -1, -1, "", SpUtils.getString("longitude", "0"),
                    SpUtils.getString("latitude", "0"));
            Fragment RMSFragment = GenderListFragment.newInstance(1, -1, -1,
                    -1, -1, 1, "", SpUtils.getString("longitude", "0"),
                    SpUtils.getString("latitude", "0"));
            firstTabFragments.add(GzhFragment);
            firstTabFragments.add(RMSFragment);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout1.setVisibility(View.GONE);
            viewPager1.setVisibility(View.GONE);
            if (tabLayout != null) {
                tabLayout.setViewPager(viewPager, firstTabTitles, (FragmentActivity) activity, firstTabFragments);
            }
        }

    }

    /**
     * Mirror of showManTabs for the second set. It builds three fragments with gender argument 2:
     * the second sets its third argument to 1 and the third sets its second argument to 1.
     * Visibility is switched before the list is filled and the pager bound.
     */
    private void showWomanTabs() {
        if (secondTabFragments.size() > 0) {
            tabLayout1.setVisibility(View.VISIBLE);
            viewPager1.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tabLayout1.notifyDataSetChanged();
        } else {
            Fragment RMSFragment = GenderListFragment.newInstance(2, -1, -1,
                    -1, -1, -1,  "", SpUtils.getString("longitude", "0"),
                    SpUtils.getString("latitude", "0"));
            Fragment ZXFragment = GenderListFragment.newInstance(2, -1, 1,
                    -1, -1, -1, "", SpUtils.getString("longitude", "0"),
                    SpUtils.getString("latitude", "0"));
            Fragment GXFragment = GenderListFragment.newInstance(2, 1, -1,
                    -1, -1, -1, "", SpUtils.getString("longitude", "0"),
                    SpUtils.getString("latitude", "0"));
            tabLayout1.setVisibility(View.VISIBLE);
            viewPager1.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            secondTabFragments.add(RMSFragment);
            secondTabFragments.add(ZXFragment);
            secondTabFragments.add(GXFragment);
            if (tabLayout1 != null) {
                tabLayout1.setViewPager(viewPager1, secondTabTitles, (FragmentActivity) activity, secondTabFragments);
            }
        }
    }

    @Override
    public void granted(int requestCode) {
        toggleGender();
    }

    @Override
    public void shouldShowRequestPermissionRationale() {
        LogUtils.e("没有请求");
        toggleGender();
    }

    @Override
    public void other() {
        LogUtils.e("没有请求");
        toggleGender();
    }

    // Constructor body, invoked by the aspect through HomeFragmentClosure
    static final void initFields(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.firstTabTitles = new String[]{"热门男士", "付费会员"};
        fragment.secondTabTitles = new String[]{"热门", "新来", "认证"};
        // This default is what initView keeps when the cached user's gender is 0, so the second
        // set is shown first in that case.
        fragment.gender = 2;
        fragment.firstTabFragments = new ArrayList<>();
        fragment.secondTabFragments = new ArrayList<>();
    }

    /**
     * Same unchecked rethrow used by the constructor's catch: the generic cast lets a checked
     * Throwable escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
