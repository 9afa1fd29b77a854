/*
 * An abstract support Fragment that hands its lifecycle, visibility and configuration callbacks to
 * an ImmersionProxy built around itself. Each overridden callback runs the superclass version
 * first, then passes the same argument to the proxy. Subclasses implement the ImmersionOwner
 * hooks, which default to no-ops or true.
 */
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class ImmersionFragment extends Fragment implements ImmersionOwner {

    /**
     * Assigned once in the constructor, so it is non-null in every callback below, including
     * setUserVisibleHint, which a pager adapter may call before onCreate.
     */
    private ImmersionProxy delegate;

    public ImmersionFragment() {
        delegate = new ImmersionProxy(this);
    }

    /**
     * 是否可以使用沉浸式，默认true
     * 子类可以通过重写该函数，使Fragment是否使用沉浸式，达到控制是否使用ImmersionBar
     *
     * @return 是否可以使用沉浸式
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Empty defaults, so a subclass overrides only the hooks it needs.
     */
    @Override
    public void onInvisible() {
    }

    @Override
    public void onLazyAfterView() {
    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass records the hint before the proxy is told, so the Fragment's own state is
        // current when the proxy reacts.
        super.setUserVisibleHint(isVisibleToUser);
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig);
    }
}
