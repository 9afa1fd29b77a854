/*
 * Base fragment that inflates its layout once and keeps that view across view recreation. It
 * builds a presenter from its second type argument, binds views with ButterKnife, and offers a
 * toolbar with back and menu handling. It works out when the user can see it from the pager hint,
 * hide/show changes and activity creation, and funnels all three through dispatchVisibleState.
 * That method runs onFragmentFirstVisible, onFragmentResume and onFragmentPause, then passes the
 * same state down to nested fragments. It also listens on EventBus for login events, and on
 * destroy it removes its class name from the Rigger fragment stack.
 */
package com.jaydenxiao.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.jaydenxiao.common.R;
import com.jaydenxiao.common.basebean.LoginEvent;
import com.jaydenxiao.common.utils.GenericTypeUtils;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc  : 基础fragment，动态设置当前Fragment所需运行动画，处理转场动画顺滑过渡
 */
@Puppet
public abstract class BaseRiggerFragment<V extends BaseView, T extends BasePresenter<V>> extends RxFragment implements BaseView {
    public static ArrayList<String> fragmentTags = new ArrayList<>();/*fragment标签集合*/
    protected View rootView;
    public T presenter;
    protected Context context;
    protected Activity activity;
    protected TextView titleView;
    protected Toolbar toolbar;
    private Unbinder unbinder;
    /**
     * Starts true and is cleared on the first visible dispatch, so onFragmentFirstVisible runs at
     * most once per instance.
     */
    public boolean firstVisiblePending = true;//第一次可见的标记
    /**
     * Set only in onActivityCreated; until then dispatchVisibleState ignores every call, and the
     * initial state is dispatched from onActivityCreated.
     */
    public boolean isActivityCreated;//activity是否创建标记
    /**
     * The last state dispatched; dispatchVisibleState uses it to drop repeats, and child fragments
     * read it through isUserVisible() to decide whether they may show.
     */
    public boolean isUserVisible;//用户可见
    private ImmersionBar immersionBar;

    /**
     * Builds a new array of four animation resources on each call; subclasses override it to use
     * other transitions.
     */
    public int[] getPuppetAnimations() {
        return new int[]{R.anim.push_left_in_no_alpha, R.anim.push_right_out_no_alpha, R.anim.push_right_in_no_alpha,
                R.anim.push_left_out_no_alpha};
    }

    /**
     * Empty hook; subclasses override it to receive a result code and data.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = getActivity();
        // Holds the activity's base context, not the activity itself.
        this.context = this.activity.getBaseContext();
        // Registers for onLoginEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears both references so nothing here keeps the activity after detach; code that reads
        // activity must run while the fragment is attached.
        this.activity = null;
        this.context = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation. Inflating, creating the presenter, handIntent
        // and initView happen only the first time; later calls rebind the cached view and
        // reattach the presenter, which onDestroyView undid.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Index 1 selects the type argument T; if the result is null, every presenter call in
            // this class is skipped.
            presenter = GenericTypeUtils.getT(this, 1);
            if (presenter != null) {
                presenter.activity = getActivity();
                presenter.attachView(this);
            }
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // The view is added to the container here, but the block after the if/else removes it
            // from any parent again before it is returned.
            if (container != null) {
                container.addView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
            // Saved state wins over arguments, so after recreation handIntent sees
            // savedInstanceState; otherwise it gets getArguments(), which may be null.
            handIntent(savedInstanceState == null ? getArguments() : savedInstanceState);
            initView();
        } else {
            // Binds again because onDestroyView unbound the previous Unbinder while rootView
            // stayed cached.
            unbinder = ButterKnife.bind(this, rootView);
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Read only on the first onCreateView, since the inflated view is cached.
     */
    protected abstract int getLayoutId();


    public void handIntent(Bundle bundle) {
    }

    /**
     * Runs once, after binding and handIntent, so bound views and parsed arguments are ready.
     */
    protected abstract void initView();

    /**
     * The fully qualified class name, the same string onDestroy matches against the Rigger stack.
     */
    public String getFragmentTag() {
        return this.getClass().getName();
    }


    /**
     * 绑定生命周期
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void tokenInvalid() {
        try {
            // The login screen is loaded by name; if the class is missing or cannot be
            // instantiated, the exception is only printed and nothing is shown.
            Class cls = Class.forName("com.quavovan.liaoliaobao.module.user.login.LoginFragment");
            Fragment fragment = (Fragment) cls.newInstance();
            if (fragment != null) {
                Stack<String> fragmentStack = Rigger.getRigger(activity).getFragmentStack();
                // This is a substring match, so any stack tag containing "LoginFragment" stops
                // here and a second login screen is never pushed.
                for (String fragmentTag : fragmentStack) {
                    if (fragmentTag.contains("LoginFragment")) {
                        return;
                    }
                }
                // If the login fragment is already added, it is shown again; otherwise the new
                // instance is started.
                if (Rigger.getRigger(activity).findFragmentByTag("com.quavovan.liaoliaobao.module.user.login.LoginFragment") != null) {
                    Rigger.getRigger(activity).showFragment("com.quavovan.liaoliaobao.module.user.login.LoginFragment");
                } else {
                    Rigger.getRigger(activity).startFragment(fragment);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onLoginEvent whenever a LoginEvent arrives.
     */
    public abstract void tokenInvalidRefresh();

    //一般用XML显示菜单
    protected void initToolbarWithMenu(int title, boolean isBack, boolean isMenu, int menu,
                                       final OnMenuItemClickListener listener) {
        initToolbar(getResources().getString(title), isBack, isMenu, listener);
        // Inflated after initToolbar because toolbar is assigned there.
        toolbar.inflateMenu(menu);
    }


    /**
     * toolbar处理
     */
    protected void initToolbar(String title, boolean isBack, boolean isMenu, final OnMenuItemClickListener listener) {
        // Reads rootView, so this must run after onCreateView; the layout needs views with ids
        // toolbar and toolbar_title_tv.
        toolbar = rootView.findViewById(R.id.toolbar);
        titleView = rootView.findViewById(R.id.toolbar_title_tv);
        titleView.setText(title);
        setHasOptionsMenu(true);
        ((BaseActivity) activity).setSupportActionBar(toolbar);
        ActionBar actionBar = ((BaseActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            // The action bar's own title is turned off because titleView shows the title.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        if (isBack) {
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setNavigationOnClickListener(this::onBackClick);
        }
        if (isMenu) {
            // When isMenu is true, listener must not be null; returning false reports the click as
            // not consumed.
            toolbar.setOnMenuItemClickListener(menuItem -> {
                listener.onItemClick(menuItem);
                return false;
            });
        }
    }

    private void onBackClick(View v) {
        // Closes this fragment through Rigger.
        Rigger.getRigger(this).close();
    }

    public interface OnMenuItemClickListener {
        void onItemClick(MenuItem item);
    }

    /**
     * ===========================处理Fragment的ViewPager预加载源码 start==========================
     */

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated the hint is only stored; onActivityCreated reads it back
        // through getUserVisibleHint().
        if (isActivityCreated) {
            // Only real changes are dispatched; for example, a true hint while already visible
            // does nothing.
            if (isVisibleToUser && !isUserVisible) {
                LogUtils.e("setUserVisibleHint true");
                dispatchVisibleState(true);
            } else if (!isVisibleToUser && isUserVisible) {
                LogUtils.e("setUserVisibleHint false");
                dispatchVisibleState(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (immersionBar != null) {
                immersionBar.init();
            }
        }
        LogUtils.e(this.getClass().getSimpleName() + "  onHiddenChanged dispatchChildVisibleState  hidden " +
                hidden);
        LogUtils.e("onHiddenChanged");

        // Showing can still be refused in dispatchVisibleState if a BaseRiggerFragment parent is
        // not visible.
        if (hidden) {
            dispatchVisibleState(false);
        } else {
            dispatchVisibleState(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        // Hint defaults to true outside a pager, so a plain, unhidden fragment becomes visible
        // here.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
    }

    /**
     * 分发可见状态，父Fragment不可见时不分发显示。
     */
    private void dispatchVisibleState(boolean visible) {
        // Only showing is blocked by an invisible parent; hiding always goes through, and the
        // parent later passes visibility down when it becomes visible.
        if (visible && isParentInvisible()) return;
        // Repeated states and calls made before the activity is created are ignored.
        if (isUserVisible == visible || !isActivityCreated) {
            return;
        }
        isUserVisible = visible;
        // On show the order is first-visible, resume, then children; on hide the children pause
        // first and then this fragment.
        if (visible) {
            if (firstVisiblePending) {
                firstVisiblePending = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibility(true);
        } else {
            dispatchChildVisibility(false);
            onFragmentPause();
        }
    }

    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // Only a BaseRiggerFragment parent counts; any other parent, or no parent, is treated as
        // visible.
        if (parentFragment instanceof BaseRiggerFragment) {
            BaseRiggerFragment fragment = (BaseRiggerFragment) parentFragment;
            return !fragment.isUserVisible();
        }
        return false;
    }

    /**
     * 主要针对嵌套Fragment
     * <p>
     * 用于分发可见事件
     */
    private void dispatchChildVisibility(boolean visible) {
        // With no child fragments, the activity's top-level fragments are used instead. Either
        // way only those whose container lies in this fragment's view (children, and the tabs and
        // pages it hosts) count; those that are BaseRiggerFragments, not hidden and have a true
        // hint receive the same state.
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        List<Fragment> childFragment = fragments;
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The activity's list is replaced only when this fragment has children of its own.
        if (childFragmentManager.getFragments().size() > 0) {
            childFragment = childFragmentManager.getFragments();
        }
        if (childFragment.isEmpty()) {
            return;
        }

        for (Fragment child : childFragment) {
            // rootView must be set here; a fragment whose container id is not found in it is
            // skipped.
            if (child instanceof BaseRiggerFragment && rootView.findViewById(child.getId()) != null) {
                BaseRiggerFragment fragment = (BaseRiggerFragment) child;
                if (!fragment.isHidden()) {
                    if (fragment.getUserVisibleHint()) {
                        // isUserVisible was already updated, so a child showing here passes its
                        // isParentInvisible check; the child's own repeat check stops duplicate
                        // events.
                        fragment.dispatchVisibleState(visible);
                    }
                }
            }
        }
    }


    /**
     * =================以下方法的调用取决于dispatchVisibleState(boolean visible)方法中的调用===================
     * 可根据自己需要在子类中实现相应方法
     */

    /**
     * fragment对用户可见时第一次调用
     */
    public void onFragmentFirstVisible() {
        LogUtils.e(getClass().getSimpleName() + "  对用户第一次可见");
    }

    /**
     * fragment对用户可见时多次调用:当前Fragment可见时
     * 注：调用顺序在onFragmentFirstVisible()回调之后
     */
    public void onFragmentResume() {
        LogUtils.e(getClass().getSimpleName() + "  对用户可见");
    }

    /**
     * 收到登录事件时的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Delivered on the main thread.
        tokenInvalidRefresh();
    }

    /**
     * fragment对用户不可见时调用:当前Fragment不可见时
     */
    public void onFragmentPause() {
        LogUtils.e(getClass().getSimpleName() + "  对用户不可见");
    }

    /**
     * Private, but still reachable from child instances through isParentInvisible, since they
     * share this class.
     */
    private boolean isUserVisible() {
        return isUserVisible;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * ===========================处理Fragment的ViewPager预加载源码 end==========================
     */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Undoes the binding and presenter attachment for this view; rootView is kept, so the
            // next onCreateView rebinds them.
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        // Uses activity, which is still set because onDetach comes after onDestroy.
        Stack<String> fragmentStack = Rigger.getRigger(activity).getFragmentStack();
        if (fragmentStack != null && fragmentStack.size() > 0) {
            // Walks backwards so remove(i) never shifts an unvisited index; every matching entry
            // goes, e.g. [A, B, A] in A becomes [B].
            for (int i = fragmentStack.size() - 1; i >= 0; i--) {
                if (fragmentStack.get(i).equals(getClass().getName())) {
                    fragmentStack.remove(i);
                }
            }
        }
    }


}
