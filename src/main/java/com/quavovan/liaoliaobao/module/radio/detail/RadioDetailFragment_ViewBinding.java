/*
 * Binds RadioDetailFragment's only view field, the recycler view, from the source layout and nulls
 * it on unbind. A second unbind throws IllegalStateException because target is already cleared.
 */
package com.quavovan.liaoliaobao.module.radio.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class RadioDetailFragment_ViewBinding implements Unbinder {
  private RadioDetailFragment target;

  @UiThread
  public RadioDetailFragment_ViewBinding(RadioDetailFragment target, View source) {
    this.target = target;

    // Fails when the layout has no such id, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
