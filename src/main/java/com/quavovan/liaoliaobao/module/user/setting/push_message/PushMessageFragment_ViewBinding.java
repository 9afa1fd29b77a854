/*
 * Connects PushMessageFragment to its inflated layout. The constructor looks up the six check
 * boxes, the nested scroll view and the refresh layout by id and stores them in the fragment's
 * fields. It also attaches a listener to each check box that forwards toggles to the fragment's
 * onCheckedChanged. The check-box views are also kept here so that unbind can later detach those
 * listeners, and unbind may run only once per instance.
 */
package com.quavovan.liaoliaobao.module.user.setting.push_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushMessageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private PushMessageFragment target;

    /**
     * Each of these holds the same view as the matching fragment field, so unbind can still reach
     * it after the fragment's fields are nulled.
     */
    private View viewChat;
    private View viewBroadcast;
    private View viewDynamic;
    private View viewStealth;
    private View viewRequest;
    private View viewCode;

    @UiThread
    public PushMessageFragment_ViewBinding(final PushMessageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is absent
        // from source, so a layout missing any of these boxes fails at bind time; castView then
        // checks that the view really is a CheckBox.
        view = Utils.findRequiredView(source, R.id.cbx_chat, "field 'cbxChat' and method 'onCheckedChanged'");
        target.cbxChat = Utils.castView(view, R.id.cbx_chat, "field 'cbxChat'", CheckBox.class);
        viewChat = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener captures target, so the view keeps the fragment reachable until
                // unbind replaces the listener with null.
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_broadcast, "field 'cbxBroadcast' and method 'onCheckedChanged'");
        target.cbxBroadcast = Utils.castView(view, R.id.cbx_broadcast, "field 'cbxBroadcast'", CheckBox.class);
        viewBroadcast = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_dynamic, "field 'cbxDynamic' and method 'onCheckedChanged'");
        target.cbxDynamic = Utils.castView(view, R.id.cbx_dynamic, "field 'cbxDynamic'", CheckBox.class);
        viewDynamic = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_stealth, "field 'cbxStealth' and method 'onCheckedChanged'");
        target.cbxStealth = Utils.castView(view, R.id.cbx_stealth, "field 'cbxStealth'", CheckBox.class);
        viewStealth = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_request, "field 'cbxRequest' and method 'onCheckedChanged'");
        target.cbxRequest = Utils.castView(view, R.id.cbx_request, "field 'cbxRequest'", CheckBox.class);
        viewRequest = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_code, "field 'cbxCode' and method 'onCheckedChanged'");
        target.cbxCode = Utils.castView(view, R.id.cbx_code, "field 'cbxCode'", CheckBox.class);
        viewCode = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });

        // These two views only get fields and no listener, so unbind has nothing to detach for
        // them.
        target.scrollviewDetail = Utils.findRequiredViewAsType(source, R.id.scrollview_detail, "field 'scrollviewDetail'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PushMessageFragment target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first is what makes the check above reject any later call.
        this.target = null;


        // Nulling the fragment's fields stops it from holding views once its layout is gone.
        target.cbxChat = null;
        target.cbxBroadcast = null;
        target.cbxDynamic = null;
        target.cbxStealth = null;
        target.cbxRequest = null;
        target.cbxCode = null;
        target.scrollviewDetail = null;
        target.refreshLayout = null;

        ((CompoundButton) viewChat).setOnCheckedChangeListener(null);
        // Each listener is removed before its stored view is dropped, which breaks the link from
        // view back to fragment that the constructor's listener created.
        viewChat = null;
        ((CompoundButton) viewBroadcast).setOnCheckedChangeListener(null);
        viewBroadcast = null;
        ((CompoundButton) viewDynamic).setOnCheckedChangeListener(null);
        viewDynamic = null;
        ((CompoundButton) viewStealth).setOnCheckedChangeListener(null);
        viewStealth = null;
        ((CompoundButton) viewRequest).setOnCheckedChangeListener(null);
        viewRequest = null;
        ((CompoundButton) viewCode).setOnCheckedChangeListener(null);
        viewCode = null;

    }
}
