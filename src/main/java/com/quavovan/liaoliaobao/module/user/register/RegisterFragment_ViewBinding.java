/*
 * ButterKnife binding for RegisterFragment. The constructor looks up every annotated view in
 * source, assigns it to the fragment's fields and sends the three click targets to onViewClicked
 * through debouncing listeners. unbind reverses this: it clears the fields and detaches the
 * listeners. It may be called only once.
 */
package com.quavovan.liaoliaobao.module.user.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.sendcode.SendCodeTypeView;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * The three click-bound views are kept here so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View view2131231500;

  private View view2131231231;

  private View view2131231232;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has a different type, so the layout must hold every one of these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.root_toolbar, "field 'toolbar'", FrameLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_sendCode, "field 'tvSendCode'", SendCodeTypeView.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_register_againPwd, "field 'etRegisterAgainPwd'", EditText.class);
    target.etRegisterFrom = Utils.findRequiredViewAsType(source, R.id.et_register_from, "field 'etRegisterFrom'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // Views with both a field and a click handler are found first as plain Views, then cast for
    // the field, and the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.register_document, "field 'registerDocument' and method 'onViewClicked'");
    target.registerDocument = Utils.castView(view, R.id.register_document, "field 'registerDocument'", TextView.class);
    view2131231500 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come too close together, so a fast
    // double tap on next sends only one registration request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_next, "field 'tvRegisterNext' and method 'onViewClicked'");
    target.tvRegisterNext = Utils.castView(view, R.id.tv_register_next, "field 'tvRegisterNext'", TextView.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click handler but no field in the fragment, so only the listener is attached
    // and it is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.register_document1, "method 'onViewClicked'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTv = null;
    target.etRegisterMobile = null;
    target.etRegisterCode = null;
    target.tvSendCode = null;
    target.etRegisterPwd = null;
    target.etRegisterAgainPwd = null;
    target.etRegisterFrom = null;
    target.cbAgree = null;
    target.registerDocument = null;
    target.tvRegisterNext = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment.
    view2131231500.setOnClickListener(null);
    view2131231500 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
  }
}
