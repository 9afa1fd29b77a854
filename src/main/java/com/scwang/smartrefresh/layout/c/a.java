package com.scwang.smartrefresh.layout.c;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.i;

/**
 * 协调布局处理
 */

public class a {

    public static void checkCoordinatorLayout(View content, final i kernel, final com.scwang.smartrefresh.layout.b.a listener) {
        // Any throwable, even a missing class, is printed and ignored.
        try {
            if (content instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                a((ViewGroup) content, listener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void a(ViewGroup group, final com.scwang.smartrefresh.layout.b.a listener) {
        // Only direct children are scanned, so an AppBarLayout nested deeper gets no listener.
        for (int index = group.getChildCount() - 1; index >= 0; index--) {
            View view = group.getChildAt(index);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The first flag is true when the bar is fully expanded (offset 0). The
                        // second is true when it is fully collapsed: with a range of 200, an
                        // offset of -200 gives 0.
                        listener.onCoordinatorUpdate(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }
    }

}
