/*
 * Binds MessageFragment's search icon, tab layout and view pager from an inflated view and sends
 * search taps to onViewClicked. Each lookup is a required one, so a missing id fails at
 * construction. unbind clears those fields and the click listener, and it may run only once.
 */
package com.quavovan.liaoliaobao.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavovan.liaoliaobao.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View ivSearchView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Kept here so unbind can detach the listener after the fragment's field has been nulled.
    ivSearchView = view;
    // Debounced listener, so rapid repeated taps are collapsed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.message_tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Drops the listener, which holds the fragment, before releasing the view.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
