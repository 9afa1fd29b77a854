/*
 * Connects MemberFragment's annotated fields to views found by id, and routes clicks on the commit
 * button and the two payment rows to onViewClicked. The constructor performs every lookup at once.
 * unbind then clears the fields, drops the listeners and forbids a second unbind.
 */
package com.quavovan.liaoliaobao.module.user.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131231067;

  private View view2131231106;

  private View view2131231465;

  /**
   * Each lookup is required: Utils throws if a view with that id is absent or has another type.
   * The description string names the field or method in that error.
   */
  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    target.ivMemberTop = Utils.findRequiredViewAsType(source, R.id.iv_member_top, "field 'ivMemberTop'", ImageView.class);
    target.tvMemberTop = Utils.findRequiredViewAsType(source, R.id.tv_member_top, "field 'tvMemberTop'", TextView.class);
    target.tvMemberPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_member_privilege, "field 'tvMemberPrivilege'", TextView.class);
    target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_recyclerView, "field 'memberRecyclerView'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // The commit button is found once, then stored in the fragment field, kept for unbind and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_member_commit, "field 'tvMemberCommit' and method 'onViewClicked'");
    target.tvMemberCommit = Utils.castView(view, R.id.tv_member_commit, "field 'tvMemberCommit'", TextView.class);
    view2131231465 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked with
    // the clicked view, which the fragment switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberWx = Utils.findRequiredViewAsType(source, R.id.tv_member_wx, "field 'tvMemberWx'", TextView.class);
    target.tvMemberAlipy = Utils.findRequiredViewAsType(source, R.id.tv_member_alipay, "field 'tvMemberAlipy'", TextView.class);
  }

  /**
   * target is nulled first, so a second call fails with IllegalStateException. The fragment's view
   * fields are cleared, and the three listeners, which capture target, are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberTop = null;
    target.tvMemberTop = null;
    target.tvMemberPrivilege = null;
    target.memberRecyclerView = null;
    target.tvPayMoney = null;
    target.tvMemberCommit = null;
    target.llWx = null;
    target.llAlipay = null;
    target.tvMemberWx = null;
    target.tvMemberAlipy = null;

    view2131231465.setOnClickListener(null);
    view2131231465 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
