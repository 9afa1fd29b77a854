/*
 * Looks up each widget of the fragment's detail layout inside the given root view, stores it in
 * the matching fragment field, and sends taps on ten views to the fragment's single onViewClicked
 * handler. The constructor must run after the layout is inflated, and unbind undoes it: it clears
 * the fragment fields and detaches every listener. The ten view fields keep their own reference to
 * each clickable view. unbind clears the fragment fields before it removes listeners, and three
 * clickable views have no fragment field at all. Calling unbind a second time throws.
 */
package com.quavovan.liaoliaobao.module.home.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.NiceImageView;

public class UserInfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private UserInfoDetailFragment target;

  /**
   * Kept apart from target.tvBack because unbind clears the fragment's fields first and still
   * needs this view to remove its listener.
   */
  private View viewTvBack;

  private View viewTvFollow;

  private View viewTvAuto;

  private View viewLlChat;

  private View viewLlSocial;

  /**
   * This field and the two below it are the only references kept to ll_more, rl_info_broadcast and
   * rl_info_dynamic, since the fragment gets no field for those views.
   */
  private View viewLlMore;

  private View viewApplyLook;

  private View viewTvPhotoPay;

  private View viewInfoBroadcast;

  private View viewInfoDynamic;

  /**
   * Butterknife's findRequiredView throws when an id is missing from source, using the description
   * string in its message, and castView throws when the view has another class. A layout that no
   * longer matches therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public UserInfoDetailFragment_ViewBinding(final UserInfoDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, kept in its
    // own view field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", LinearLayout.class);
    viewTvBack = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onViewClicked with the tapped
        // view, so the fragment must branch on that view's id. The anonymous class also captures
        // target, which is why unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    // Views that need no click handling are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", ImageView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    viewTvAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name differs from the layout id; the id info_recyclerView is what gets looked up.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.info_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvExpect = Utils.findRequiredViewAsType(source, R.id.tv_expect, "field 'tvExpect'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    viewLlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_social, "field 'llSocial' and method 'onViewClicked'");
    target.llSocial = Utils.castView(view, R.id.ll_social, "field 'llSocial'", LinearLayout.class);
    viewLlSocial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llInfoWeight = Utils.findRequiredViewAsType(source, R.id.ll_info_weight, "field 'llInfoWeight'", LinearLayout.class);
    target.llInfoHeight = Utils.findRequiredViewAsType(source, R.id.ll_info_height, "field 'llInfoHeight'", LinearLayout.class);
    target.tvPhotoTips = Utils.findRequiredViewAsType(source, R.id.tv_photo_tips, "field 'tvPhotoTips'", TextView.class);
    target.tvInfoNickName = Utils.findRequiredViewAsType(source, R.id.tv_info_nickName, "field 'tvInfoNickName'", TextView.class);
    target.rlPayAlbum = Utils.findRequiredViewAsType(source, R.id.rl_payAlbum, "field 'rlPayAlbum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_pay, "field 'tvPhotoPay' and method 'onViewClicked'");
    target.tvPhotoPay = Utils.castView(view, R.id.tv_photo_pay, "field 'tvPhotoPay'", TextView.class);
    viewTvPhotoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.userui_apply_look_ll, "field 'userui_apply_look_ll' and method 'onViewClicked'");
    target.userui_apply_look_ll = Utils.castView(view, R.id.userui_apply_look_ll, "field 'userui_apply_look_ll'", LinearLayout.class);
    viewApplyLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_detail_home = Utils.findRequiredViewAsType(source, R.id.ll_detail_home, "field 'll_detail_home'", LinearLayout.class);
    // Only the click handler is bound here; the fragment has no field for this view, so viewLlMore
    // is its sole reference.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_broadcast, "method 'onViewClicked'");
    viewInfoBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_dynamic, "method 'onViewClicked'");
    viewInfoDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoDetailFragment target = this.target;
    // A repeated unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference set in the constructor so the fragment does not keep a destroyed
    // view hierarchy reachable.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvFollow = null;
    target.tvMore = null;
    target.ivAvatar = null;
    target.tvAuto = null;
    target.recyclerView = null;
    target.tvShow = null;
    target.tvExpect = null;
    target.tvAge = null;
    target.tvCareer = null;
    target.tvAddress = null;
    target.tvWx = null;
    target.ll_wx = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvSelf = null;
    target.llChat = null;
    target.llSocial = null;
    target.llBottom = null;
    target.llInfoWeight = null;
    target.llInfoHeight = null;
    target.tvPhotoTips = null;
    target.tvInfoNickName = null;
    target.rlPayAlbum = null;
    target.tvPhotoPay = null;
    target.userui_apply_look_ll = null;
    target.ll_detail_home = null;

    // Setting each listener to null breaks the link from view to listener. Each listener captures
    // the fragment, so a view outliving the binding would otherwise keep the fragment reachable.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvAuto.setOnClickListener(null);
    viewTvAuto = null;
    viewLlChat.setOnClickListener(null);
    viewLlChat = null;
    viewLlSocial.setOnClickListener(null);
    viewLlSocial = null;
    viewTvPhotoPay.setOnClickListener(null);
    viewTvPhotoPay = null;
    viewApplyLook.setOnClickListener(null);
    viewApplyLook = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewInfoBroadcast.setOnClickListener(null);
    viewInfoBroadcast = null;
    viewInfoDynamic.setOnClickListener(null);
    viewInfoDynamic = null;
  }
}
