/*
 * Connects RadioPublishFragment's annotated fields to views in the inflated layout and routes the
 * clickable views to onViewClicked. The constructor looks up each view by id, stores it in the
 * fragment, and keeps the clickable ones so unbind can detach their listeners. unbind clears both
 * the fragment's fields and the listeners, and it may run only once per binding.
 */
package com.quavovan.liaoliaobao.module.radio.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.bgaphotopicker.BGASortableNinePhotoLayout;

public class RadioPublishFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RadioPublishFragment target;

  /**
   * The clickable views are retained so unbind can remove the listeners that reference the
   * fragment.
   */
  private View llDateView;
  private View tvCommitView;
  private View llShowView;
  private View llAddressView;
  private View llTimeView;

  @UiThread
  public RadioPublishFragment_ViewBinding(final RadioPublishFragment target, View source) {
    this.target = target;

    // A missing view throws with the quoted description in the message, so a layout lacking any
    // bound id fails at bind time.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    // One lookup serves both the field and the click wiring for date and commit.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a fast double tap on commit triggers one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.bga_ninePhotoLayout, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.cbxGender = Utils.findRequiredViewAsType(source, R.id.cbx_gender, "field 'cbxGender'", CheckBox.class);
    target.cbxComments = Utils.findRequiredViewAsType(source, R.id.cbx_comments, "field 'cbxComments'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_show, ll_address and ll_time have no fields; they exist here only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_show, "method 'onViewClicked'");
    llShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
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
    RadioPublishFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind fail loudly instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.tvAddress = null;
    target.llDate = null;
    target.tvDate = null;
    target.tvTime = null;
    target.etContent = null;
    target.mPhotosSnpl = null;
    target.cbxGender = null;
    target.cbxComments = null;
    target.tvCommit = null;

    // Detaching the listeners drops the views' references to the fragment.
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
