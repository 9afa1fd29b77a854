/* Stand-in for ImmersionBar 2.x (not served here): turns a fragment's lifecycle and visibility calls into its
   owner's hooks: lazy-load once when first shown (before and after its view exists), visible/invisible, and
   initImmersionBar whenever it is shown with immersion enabled. */
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ImmersionProxy {
    private final Fragment fragment;
    private final ImmersionOwner owner;
    private boolean viewReady, lazyBefore, lazyAfter, paused;

    public ImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        owner = (ImmersionOwner) fragment;
    }

    private void shown() {
        if (!lazyBefore) {
            lazyBefore = true;
            owner.onLazyBeforeView();
        }
        if (!viewReady) return;
        if (!lazyAfter) {
            lazyAfter = true;
            owner.onLazyAfterView();
        }
        if (owner.immersionBarEnabled()) owner.initImmersionBar();
        owner.onVisible();
    }

    private boolean visible() {
        return fragment.getUserVisibleHint() && !fragment.isHidden();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!fragment.isAdded()) return;
        if (isVisibleToUser) shown();
        else if (viewReady) owner.onInvisible();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (visible()) shown();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        viewReady = true;
        if (visible()) shown();
    }

    public void onResume() {
        if (paused && visible()) shown();
        paused = false;
    }

    public void onPause() {
        paused = true;
        if (viewReady && visible()) owner.onInvisible();
    }

    public void onDestroy() {
        viewReady = false;
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) owner.onInvisible();
        else shown();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (viewReady && visible() && owner.immersionBarEnabled()) owner.initImmersionBar();
    }
}
