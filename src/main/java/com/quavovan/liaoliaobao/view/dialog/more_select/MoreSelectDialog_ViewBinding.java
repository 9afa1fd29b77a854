/*
 * Butter Knife binding for MoreSelectDialog, which ButterKnife.bind locates for the dialog. The
 * constructor finds each annotated view in the inflated root, writes it into the dialog's fields,
 * and routes clicks on the cancel and confirm buttons to onViewClicked through debouncing
 * listeners. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.quavovan.liaoliaobao.view.dialog.more_select;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class MoreSelectDialog_ViewBinding implements Unbinder {
  private MoreSelectDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public MoreSelectDialog_ViewBinding(final MoreSelectDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancelBtn, "field 'tvCancelBtn' and method 'onViewClicked'");
    target.tvCancelBtn = Utils.castView(view, R.id.tv_cancelBtn, "field 'tvCancelBtn'", TextView.class);
    // Kept so that unbind can detach the listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelectedNumber = Utils.findRequiredViewAsType(source, R.id.tv_selectedNumber, "field 'tvSelectedNumber'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSelectDialog target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelBtn = null;
    target.tvTitle = null;
    target.tvSelectedNumber = null;
    target.titleLayout = null;
    target.confirmBtn = null;
    target.rlTitle = null;
    target.mRecycleView = null;

    // Detaching the listeners stops clicks from reaching the dialog once its views are unbound.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
