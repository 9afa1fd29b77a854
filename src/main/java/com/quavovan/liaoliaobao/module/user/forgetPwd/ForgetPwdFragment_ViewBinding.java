/*
 * Binds ForgetPwdFragment's views from an inflated layout and wires its commit button to
 * onViewClicked. unbind reverses this and may be called only once.
 */
package com.quavovan.liaoliaobao.module.user.forgetPwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.sendcode.SendCodeTypeView;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ForgetPwdFragment target;

  /**
   * Kept only so unbind can remove the click listener from the commit view.
   */
  private View viewCommit;

  @UiThread
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view has a different type;
    // the quoted text names the field in that error.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", SendCodeTypeView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewCommit = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps sends at most one
    // reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdFragment target = this.target;
    // Clearing target before anything else makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.etAgainPwd = null;

    // Removing the listener stops a click that arrives after unbinding from reaching a fragment
    // whose fields are now null.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
