/*
 * Connects PayStatusFragment's three fields to views found by id, and routes commit-button clicks
 * to onViewClicked. unbind clears the fields, removes the listener and throws if it is called
 * twice.
 */
package com.quavovan.liaoliaobao.module.user.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class PayStatusFragment_ViewBinding implements Unbinder {
  private PayStatusFragment target;

  private View view2131231485;

  @UiThread
  public PayStatusFragment_ViewBinding(final PayStatusFragment target, View source) {
    this.target = target;

    View view;
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_commit, "field 'tvPayCommit' and method 'onViewClicked'");
    target.tvPayCommit = Utils.castView(view, R.id.tv_pay_commit, "field 'tvPayCommit'", TextView.class);
    view2131231485 = view;
    // Clicks go through DebouncingOnClickListener, so rapid repeats are dropped; the clicked view
    // is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvPayCommit = null;

    view2131231485.setOnClickListener(null);
    view2131231485 = null;
  }
}
