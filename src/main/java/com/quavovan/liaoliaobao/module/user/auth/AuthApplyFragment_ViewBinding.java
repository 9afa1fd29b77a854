/*
 * Finds the fragment's four views in the root view, stores them in its fields, and sends clicks on
 * the image and the next button to onViewClicked, which tells them apart by view id. unbind undoes
 * all of it once.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class AuthApplyFragment_ViewBinding implements Unbinder {
  private AuthApplyFragment target;

  private View ivAuthAddView;

  private View tvAuthNextView;

  @UiThread
  public AuthApplyFragment_ViewBinding(final AuthApplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_auth_add, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_auth_add, "field 'ivImage'", ImageView.class);
    // Kept so unbind can detach the listener later.
    ivAuthAddView = view;
    // DebouncingOnClickListener ignores clicks that come in right after an earlier one, so one tap
    // cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_next, "field 'tvAuthCommit' and method 'onViewClicked'");
    target.tvAuthCommit = Utils.castView(view, R.id.tv_auth_next, "field 'tvAuthCommit'", TextView.class);
    tvAuthNextView = view;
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
    AuthApplyFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.etAlipayAccount = null;
    target.etAlipayName = null;
    target.tvAuthCommit = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment through the
    // captured target.
    ivAuthAddView.setOnClickListener(null);
    ivAuthAddView = null;
    tvAuthNextView.setOnClickListener(null);
    tvAuthNextView = null;
  }
}
