/*
 * Binds LoginActivity's views from the window's decor view or a given root, and routes clicks on
 * six views to the activity's single onViewClicked. Each clickable view is found once, stored in
 * the target field, kept in a private field, and given a debouncing listener. unbind nulls every
 * target field, detaches each listener, and may be called only once.
 */
package com.quavovan.liaoliaobao.module.user.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws because of this.
   */
  private LoginActivity target;

  /**
   * The six view fields are held only so unbind can detach their click listeners.
   */
  private View viewCommit;

  private View viewRegister;

  private View viewForget;

  private View viewWx;

  private View viewQq;

  private View viewWb;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    // The view is found once and used twice: cast into the target field and used as the click
    // source, so the id must exist and hold a TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // Each listener passes the clicked view on, so onViewClicked can tell the six sources apart by
    // id; debouncing drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the six bindings, following the same pattern: an ImageView field and the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.iv_wb, "field 'ivWb' and method 'onViewClicked'");
    target.ivWb = Utils.castView(view, R.id.iv_wb, "field 'ivWb'", ImageView.class);
    viewWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fields are nulled before the listeners are removed; both steps rely on the views stored during
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.etLoginPwd = null;
    target.tvCommit = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.ivWx = null;
    target.ivQq = null;
    target.ivWb = null;

    // Detaching each listener stops late clicks from calling onViewClicked on an activity whose
    // fields are now null.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWb.setOnClickListener(null);
    viewWb = null;
  }
}
