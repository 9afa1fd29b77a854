/*
 * Binds the four TextViews from CustomerFragment's layout to its fields and sends clicks on both
 * copy buttons to onViewClicked. The constructor finds each view by id in source and fails with a
 * message naming the field if a view is missing or has the wrong type. The two clickable views are
 * also kept in their own fields, so unbind can remove their listeners after it clears the target's
 * fields.
 */
package com.quavovan.liaoliaobao.module.user.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  private View viewCopyQq;

  private View viewCopyWechat;

  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_qq, "field 'tvCopyQq' and method 'onViewClicked'");
    target.tvCopyQq = Utils.castView(view, R.id.tv_copy_qq, "field 'tvCopyQq'", TextView.class);
    viewCopyQq = view;
    // DebouncingOnClickListener drops clicks that come in too close together, so a rapid double
    // tap triggers only one copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "field 'tvCopyWechat' and method 'onViewClicked'");
    target.tvCopyWechat = Utils.castView(view, R.id.tv_copy_wechat, "field 'tvCopyWechat'", TextView.class);
    viewCopyWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
    // Because the first call sets target to null, a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQq = null;
    target.tvCopyQq = null;
    target.tvWechat = null;
    target.tvCopyWechat = null;

    viewCopyQq.setOnClickListener(null);
    viewCopyQq = null;
    viewCopyWechat.setOnClickListener(null);
    viewCopyWechat = null;
  }
}
