/*
 * Binds the pager and the right-hand title button of PhotoImageFragment from an inflated view, and
 * routes clicks on that button to onViewClicked through a debouncing listener. unbind reverses
 * this and can run only once.
 */
package com.quavovan.liaoliaobao.module.photoImage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class PhotoImageFragment_ViewBinding implements Unbinder {
  private PhotoImageFragment target;

  private View view2131231501;

  @UiThread
  public PhotoImageFragment_ViewBinding(final PhotoImageFragment target, View source) {
    this.target = target;

    View view;
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_viewPager, "field 'photoViewPager'", ViewPager.class);
    // The button is looked up once and used both as the tvRight field and as the click target,
    // which is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231501 = view;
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
    PhotoImageFragment target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoViewPager = null;
    target.tvRight = null;

    // Drops the listener so the view no longer holds a reference to the fragment.
    view2131231501.setOnClickListener(null);
    view2131231501 = null;
  }
}
