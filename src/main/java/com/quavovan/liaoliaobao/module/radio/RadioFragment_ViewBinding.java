/*
 * Wires RadioFragment's views. The constructor looks up each required view in the source layout,
 * assigns the fragment fields and attaches debounced click listeners, and unbind undoes all of
 * this once. The publish view calls the no-argument onViewClicked. The gender and city views share
 * onViewClicked(View), which switches on the view id.
 */
package com.quavovan.liaoliaobao.module.radio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class RadioFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private RadioFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the fragment's
   * own fields are cleared.
   */
  private View publishView;

  private View genderView;

  private View cityView;

  @UiThread
  public RadioFragment_ViewBinding(final RadioFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, naming the field in its
    // message.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    publishView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.flContentLayout = Utils.findRequiredViewAsType(source, R.id.fl_content_layout, "field 'flContentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_radio_gender, "field 'tvRadioGender' and method 'onViewClicked'");
    target.tvRadioGender = Utils.castView(view, R.id.tv_radio_gender, "field 'tvRadioGender'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the shared handler can tell gender from city by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radio_city, "field 'tvRadioCity' and method 'onViewClicked'");
    target.tvRadioCity = Utils.castView(view, R.id.tv_radio_city, "field 'tvRadioCity'", TextView.class);
    cityView = view;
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
    RadioFragment target = this.target;
    // Guards against double unbinding, which would otherwise clear fields of a fragment already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvPublish = null;
    target.flContentLayout = null;
    target.tvRadioGender = null;
    target.tvRadioCity = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    publishView.setOnClickListener(null);
    publishView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
