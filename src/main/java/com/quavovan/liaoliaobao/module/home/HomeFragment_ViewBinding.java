/*
 * Connects a HomeFragment's annotated fields and click handler to views found under a root view,
 * and undoes that in unbind. The constructor looks up each required view by id, failing if one is
 * missing or has the wrong type. Clicks on ll_man and iv_home_search go to onViewClicked through
 * debouncing listeners, and both clicked views are kept so unbind can remove those listeners.
 */
package com.quavovan.liaoliaobao.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavovan.liaoliaobao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which uses that to reject a second call.
   */
  private HomeFragment target;

  private View llManView;
  private View searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout1'", SlidingTabLayout.class);
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager1'", ViewPager.class);
    target.cbGender = Utils.findRequiredViewAsType(source, R.id.cb_gender, "field 'cbGender'", TextView.class);
    View view;
    // ll_man is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    llManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search icon has no field; only its listener is set, and the view is kept so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.iv_home_search, "method 'onViewClicked'");
    searchView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call throws instead of clearing the fields
    // again.
    this.target = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tabLayout1 = null;
    target.viewPager1 = null;
    target.cbGender = null;
    target.llMan = null;

    // Removing the listeners drops these views' reference to the anonymous classes, which hold the
    // fragment.
    llManView.setOnClickListener(null);
    llManView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
