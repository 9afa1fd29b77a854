/*
 * Links a CoordinatorLayout content view to the refresh kernel. Nested scrolling on the refresh
 * layout is turned off, and each direct AppBarLayout child reports its offset changes to the
 * listener, which learns whether the bar is fully expanded and whether it is fully collapsed.
 */
package com.scwang.smartrefresh.layout.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

/**
 * 协调布局处理
 */

public class DesignUtil {

    public static void checkCoordinatorLayout(View content, final RefreshKernel kernel, final CoordinatorLayoutListener listener) {
        // Any Throwable, errors included, is printed and swallowed, so this setup never throws to
        // the caller.
        try {
            if (content instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                addOffsetListeners((ViewGroup) content, listener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void addOffsetListeners(ViewGroup group, final CoordinatorLayoutListener listener) {
        // Only direct children are checked, scanned from last to first.
        for (int index = group.getChildCount() - 1; index >= 0; index--) {
            View view = group.getChildAt(index);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // With a scroll range of 200, an offset of 0 reports expanded true and
                        // collapsed false; an offset of -200 gives 0 <= 0, so collapsed is true.
                        listener.onCoordinatorUpdate(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }
    }

}
