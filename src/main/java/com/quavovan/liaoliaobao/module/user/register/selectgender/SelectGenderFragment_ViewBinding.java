/*
 * Connects a SelectGenderFragment to its inflated layout and disconnects it later. The constructor
 * assigns the four indicator views and the next button to the fragment's fields and fails at once
 * if an id is missing or has the wrong type. It puts debouncing click listeners on the next button
 * and on both option rows, and all of them forward to onViewClicked. The clickable views are kept
 * in fields so that unbind can remove their listeners. unbind may be called only once, because a
 * second call throws.
 */
package com.quavovan.liaoliaobao.module.user.register.selectgender;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class SelectGenderFragment_ViewBinding implements Unbinder {
    private SelectGenderFragment target;

    /**
     * Kept only so unbind can detach the listener. The same view also becomes tvRegisterNext.
     */
    private View registerNextView;
    private View manView;
    private View womanView;

    @UiThread
    public SelectGenderFragment_ViewBinding(final SelectGenderFragment target, View source) {
        this.target = target;

        target.ivSelectMan = Utils.findRequiredViewAsType(source, R.id.iv_select_man, "field 'ivSelectMan'", ImageView.class);
        target.ivManBg = Utils.findRequiredView(source, R.id.iv_man_bg, "field 'ivManBg'");
        target.ivSelectWoman = Utils.findRequiredViewAsType(source, R.id.iv_select_woman, "field 'ivSelectWoman'", ImageView.class);
        target.ivWomanBg = Utils.findRequiredView(source, R.id.iv_woman_bg, "field 'ivWomanBg'");
        View view;
        // A single lookup serves both the field and the click handler: the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_register_next, "field 'tvRegisterNext' and method 'onViewClicked'");
        target.tvRegisterNext = Utils.castView(view, R.id.tv_register_next, "field 'tvRegisterNext'", TextView.class);
        registerNextView = view;
        // The debouncing listener drops a repeat click that comes before the previous one has been
        // handled, so a quick double tap does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The option rows have no fields. They are looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.rl_man, "method 'onViewClicked'");
        manView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onViewClicked'");
        womanView = view;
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
        SelectGenderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails the check above.
        this.target = null;

        target.ivSelectMan = null;
        target.ivManBg = null;
        target.ivSelectWoman = null;
        target.ivWomanBg = null;
        target.tvRegisterNext = null;

        // Each listener holds target, so removing it stops the views from keeping the fragment
        // reachable.
        registerNextView.setOnClickListener(null);
        registerNextView = null;
        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
    }
}
