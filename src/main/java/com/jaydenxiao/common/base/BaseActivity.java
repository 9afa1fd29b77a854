/*
 * Wires each screen into the shared base services during onCreate: the app-wide activity list, the
 * EventBus registration, the layout and its views, and a presenter built by reflection from the
 * second type argument. The order inside onCreate matters, because each step relies on the ones
 * before it. onDestroy undoes the presenter, bus and activity-list steps, in that order.
 * tokenInvalid sends the user to the login screen through Rigger. onActivityResult passes results
 * on to whichever single listener a fragment last set.
 */
package com.jaydenxiao.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.LoginEvent;
import com.jaydenxiao.common.utils.GenericTypeUtils;
import com.jkb.fragment.rigger.annotation.Puppet;
import com.jkb.fragment.rigger.rigger.Rigger;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity (a Rigger host): layout, view binding, the presenter named by the second type
 * argument, then handIntent and initView. A LoginEvent calls tokenInvalidRefresh.
 */
@Puppet
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity implements BaseView {
    /**
     * This fully qualified class name does double duty: it is the Rigger tag searched for, and the
     * class loaded by reflection. Renaming or moving that class breaks both lookups.
     */
    private static final String LOGIN_FRAGMENT = "com.quavovan.liaoliaobao.module.user.login.LoginFragment";
    protected P presenter;
    protected Activity context;
    private OnActivityResultListener activityResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // AppManager ignores an activity it already holds, so this add cannot create duplicates.
        AppManager.getAppManager().addActivity(this);
        // Registering succeeds because onLoginEvent is a @Subscribe method; it stays registered
        // until onDestroy.
        EventBus.getDefault().register(this);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Index 1 is P. A subclass that leaves its type arguments raw, or names a presenter
        // without a no-arg constructor, gets null here, and the presenter steps are skipped.
        presenter = GenericTypeUtils.getT(this, 1);
        if (presenter != null) {
            // activity is set before attachView, so attachView takes this activity as the
            // presenter's context.
            presenter.activity = this;
            presenter.attachView(this);
        }
        // handIntent runs before initView, so initView can rely on whatever handIntent read from
        // the Intent.
        handIntent();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void handIntent() {
    }

    public abstract void tokenInvalidRefresh();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        tokenInvalidRefresh();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /** Shows the login screen (reusing one that exists) unless it is already on the stack. */
    @Override
    public void tokenInvalid() {
        Rigger rigger = Rigger.getRigger(this);
        // Any tag that contains "LoginFragment" means the login screen is already stacked, so
        // nothing is started.
        for (String tag : rigger.getFragmentStack()) if (tag.contains("LoginFragment")) return;
        if (rigger.findFragmentByTag(LOGIN_FRAGMENT) != null) {
            rigger.showFragment(LOGIN_FRAGMENT);
            return;
        }
        try {
            // Reflection creates a new login fragment; if loading or constructing it fails, the
            // stack trace is printed and no screen opens.
            rigger.startFragment((Fragment) Class.forName(LOGIN_FRAGMENT).newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A fragment that started an activity for a result gets the result through this listener. */
    public void setActivityResultByFragment(OnActivityResultListener listener) {
        activityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the last listener set receives results; a later setActivityResultByFragment call
        // replaces an earlier one.
        if (activityResultListener != null) activityResultListener.onActivityResultByFragment(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView clears the presenter's pending requests and drops the view, before the bus
        // and the activity list are left.
        if (presenter != null) presenter.detachView();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
    }

    public interface OnActivityResultListener {
        void onActivityResultByFragment(int requestCode, int resultCode, Intent data);
    }

    /**
     * This adds no methods to OnActivityResultListener.
     */
    public interface ActivityResultCallback extends OnActivityResultListener {
    }
}
