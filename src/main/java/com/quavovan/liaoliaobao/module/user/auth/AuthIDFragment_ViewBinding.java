/*
 * Finds the instruction text and next row in the root view and sends clicks on the row to the
 * fragment's no-argument onViewClicked; unbind clears both fields and the listener.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class AuthIDFragment_ViewBinding implements Unbinder {
  private AuthIDFragment target;

  private View rtAuthNextView;

  @UiThread
  public AuthIDFragment_ViewBinding(final AuthIDFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_auth_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_auth_next, "field 'rtNext'", RelativeLayout.class);
    rtAuthNextView = view;
    // Debounced so rapid taps do not open the apply screen twice.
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
    AuthIDFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.rtNext = null;

    rtAuthNextView.setOnClickListener(null);
    rtAuthNextView = null;
  }
}
