/*
 * Butter Knife binding that finds radioListRecyclerView in the fragment's layout and assigns it to
 * recyclerView, throwing if that view is missing; unbind clears the field again.
 */
package com.quavovan.liaoliaobao.module.user.my_radio.registerRadio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class MyRadioRegisterListFragment_ViewBinding implements Unbinder {
  private MyRadioRegisterListFragment target;

  @UiThread
  public MyRadioRegisterListFragment_ViewBinding(MyRadioRegisterListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.radioListRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRadioRegisterListFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
