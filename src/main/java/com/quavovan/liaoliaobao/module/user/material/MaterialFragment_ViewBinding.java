/*
 * Butter Knife binding for MaterialFragment. The constructor finds each annotated view in the
 * inflated layout, casts it into the fragment's field, and attaches debounced click listeners that
 * all call onViewClicked. unbind reverses this by nulling the fields and clearing the listeners,
 * and it may run only once.
 */
package com.quavovan.liaoliaobao.module.user.material;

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

public class MaterialFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; a null value marks the binding as already
   * cleared.
   */
  private MaterialFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners; apart from tv_commit, none of
   * them is a fragment field.
   */
  private View tvCommitView;
  private View rlImageView;
  private View llAgeView;
  private View llJobView;
  private View llAddressView;
  private View llRangeView;
  private View llExpectView;
  private View llShowView;

  @UiThread
  public MaterialFragment_ViewBinding(final MaterialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvExpect = Utils.findRequiredViewAsType(source, R.id.tv_expect, "field 'tvExpect'", TextView.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQQ'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etSelf = Utils.findRequiredViewAsType(source, R.id.et_self, "field 'etSelf'", EditText.class);
    // tv_commit is both a field and a click target, so it is looked up once and reused for the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it resets, which limits
    // double submits from the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only views are found without a cast; every one of them forwards to the same
    // onViewClicked, which dispatches by id.
    view = Utils.findRequiredView(source, R.id.rl_image, "method 'onViewClicked'");
    rlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onViewClicked'");
    llJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_range, "method 'onViewClicked'");
    llRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expect, "method 'onViewClicked'");
    llExpectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show, "method 'onViewClicked'");
    llShowView = view;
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
    // Taking the target first and then nulling this.target makes a second unbind throw
    // IllegalStateException.
    MaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.etNickName = null;
    target.tvAge = null;
    target.tvJob = null;
    target.tvAddress = null;
    target.tvRange = null;
    target.tvShow = null;
    target.tvExpect = null;
    target.etWx = null;
    target.etQQ = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etSelf = null;
    target.tvCommit = null;

    // Removing the listeners stops the views from holding references to the fragment after unbind.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llRangeView.setOnClickListener(null);
    llRangeView = null;
    llExpectView.setOnClickListener(null);
    llExpectView = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
  }
}
