/*
 * Looks up the refresh layout and the recycler view by id in the inflated root and stores them in
 * the target fragment's fields, failing if either view is missing or has another type. unbind
 * clears those fields and the target reference, so a second call throws IllegalStateException.
 */
package com.quavovan.liaoliaobao.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRiggerRecyclerFragment_ViewBinding implements Unbinder {
    private BaseRiggerRecyclerFragment target;

    @UiThread
    public BaseRiggerRecyclerFragment_ViewBinding(BaseRiggerRecyclerFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRiggerRecyclerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
    }
}
