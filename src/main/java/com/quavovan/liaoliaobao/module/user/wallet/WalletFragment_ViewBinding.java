/*
 * Binds WalletFragment's views. The constructor looks up the five TextViews by id, assigns them to
 * the fragment's fields, and gives the commit view a debouncing click listener that calls
 * onViewClicked. unbind reverses all of this.
 */
package com.quavovan.liaoliaobao.module.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view2131231522;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'tvFrozenAmount'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
      target.tvWithdraw_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount1, "field 'tvWithdraw_amount1'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tv_wallet_commit, "method 'onViewClicked'");
    view2131231522 = view;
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
    WalletFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvFrozenAmount = null;
    target.tvWithdrawAmount = null;
    target.tvAlipayAccount = null;
      target.tvWithdraw_amount1 = null;
      // Detaching the listener stops later clicks from reaching a fragment whose fields are null.
      view2131231522.setOnClickListener(null);
    view2131231522 = null;
  }
}
