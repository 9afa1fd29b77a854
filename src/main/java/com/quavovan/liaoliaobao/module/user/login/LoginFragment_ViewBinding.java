/*
 * Connects LoginFragment to its inflated layout. It fills the fragment's eight view fields from
 * the source view and wires the six clickable ones to onViewClicked. Each clickable view is also
 * kept in a field of its own so unbind can detach its listener. A binding is single-use: unbind
 * clears the target, and calling unbind again throws.
 */
package com.quavovan.liaoliaobao.module.user.login;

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

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    private LoginFragment target;

    /**
     * These six fields keep the clickable views found in the constructor, so unbind can remove
     * their listeners after the fragment's fields are nulled.
     */
    private View view2131231427;
    private View view2131231499;
    private View view2131231448;
    private View view2131231043;
    private View view2131231015;
    private View view2131231041;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is absent or the view has the wrong type.
        // The quoted text names the field in that error.
        target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
        target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
        // Each clickable view is looked up once as a plain View. It is then cast for the fragment
        // field and kept uncast here for its listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131231427 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // cannot start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, which branches on the view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view2131231499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        view2131231448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
        target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        view2131231043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
        target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wb, "field 'ivWb' and method 'onViewClicked'");
        target.ivWb = Utils.castView(view, R.id.iv_wb, "field 'ivWb'", ImageView.class);
        view2131231041 = view;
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
        LoginFragment target = this.target;
        // A second call fails here, so bindings are released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after the layout is gone.
        target.etLoginAccount = null;
        target.etLoginPwd = null;
        target.tvCommit = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.ivWx = null;
        target.ivQq = null;
        target.ivWb = null;

        // Removing each listener drops its reference back to the fragment held by the anonymous
        // class.
        view2131231427.setOnClickListener(null);
        view2131231427 = null;
        view2131231499.setOnClickListener(null);
        view2131231499 = null;
        view2131231448.setOnClickListener(null);
        view2131231448 = null;
        view2131231043.setOnClickListener(null);
        view2131231043 = null;
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131231041.setOnClickListener(null);
        view2131231041 = null;
    }
}
