/*
 * Connects a SettingFragment to its inflated layout and disconnects it later. The constructor
 * binds tvCache and gives each of the five rows a debouncing click listener that forwards to
 * onViewClicked. A row that is missing, or a tvCache of the wrong type, makes it fail at once. The
 * rows are kept in fields so that unbind can remove the listeners. unbind nulls everything and
 * throws if it is called a second time.
 */
package com.quavovan.liaoliaobao.module.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * These five fields exist only so unbind can reach the views whose listeners it has to remove.
     */
    private View pushMessageView;
    private View updatePwdView;
    private View cacheView;
    private View agreementView;
    private View agreement1View;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        // Fails at once if tv_cache is missing from the layout or is not a TextView.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        View view;
        // The rows have no fields in the fragment. They are looked up only for their click
        // handlers.
        view = Utils.findRequiredView(source, R.id.rl_push_message, "method 'onViewClicked'");
        pushMessageView = view;
        // The listener captures target, which is why the constructor parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update_pwd, "method 'onViewClicked'");
        updatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agreement1, "method 'onViewClicked'");
        agreement1View = view;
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
        SettingFragment target = this.target;
        // After the first unbind, target is null, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCache = null;

        // Removing each listener stops the row views from holding the fragment after the binding
        // is released.
        pushMessageView.setOnClickListener(null);
        pushMessageView = null;
        updatePwdView.setOnClickListener(null);
        updatePwdView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        agreement1View.setOnClickListener(null);
        agreement1View = null;
    }
}
