/*
 * Binds CodeFragment's views from a layout root and routes all six clickable views to
 * onViewClicked. For each required view, the constructor looks it up, stores it in the fragment's
 * field where one exists, keeps the view in a private field and attaches a listener. unbind nulls
 * those fields and detaches every listener, and it may run only once.
 */
package com.quavovan.liaoliaobao.module.user.register.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class CodeFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and checks it for null to detect a second call.
   */
  private CodeFragment target;

  private View seeCodeView;

  private View carryOutView;

  private View customerServiceView;

  private View jumpView;

  private View codeGetCodeView;

  private View onJumpView;

  @UiThread
  public CodeFragment_ViewBinding(final CodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_see_code, "field 'tvSeeCode' and method 'onViewClicked'");
    target.tvSeeCode = Utils.castView(view, R.id.tv_see_code, "field 'tvSeeCode'", TextView.class);
    seeCodeView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick passes the view on.
    // onViewClicked then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etCode has no click handler, so it is looked up and cast in one step and no view is kept for
    // it.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carryOut, "field 'tvCarryOut' and method 'onViewClicked'");
    target.tvCarryOut = Utils.castView(view, R.id.tv_carryOut, "field 'tvCarryOut'", TextView.class);
    carryOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_getCode, "field 'tvCodeGetCode' and method 'onViewClicked'");
    target.tvCodeGetCode = Utils.castView(view, R.id.tv_code_getCode, "field 'tvCodeGetCode'", TextView.class);
    codeGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_on_jump has no field on the fragment, only a click handler. Its view is kept in
    // onJumpView solely so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_on_jump, "method 'onViewClicked'");
    onJumpView = view;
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
    CodeFragment target = this.target;
    // target is nulled before the other fields, so a second unbind fails here with
    // IllegalStateException rather than with a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeeCode = null;
    target.etCode = null;
    target.tvCarryOut = null;
    target.tvCustomerService = null;
    target.tvJump = null;
    target.tvCodeGetCode = null;

    seeCodeView.setOnClickListener(null);
    seeCodeView = null;
    carryOutView.setOnClickListener(null);
    carryOutView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
    codeGetCodeView.setOnClickListener(null);
    codeGetCodeView = null;
    onJumpView.setOnClickListener(null);
    onJumpView = null;
  }
}
