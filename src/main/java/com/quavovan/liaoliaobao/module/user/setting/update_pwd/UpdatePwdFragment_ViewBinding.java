/*
 * Connects UpdatePwdFragment to its layout: the constructor fills the five input and code-view
 * fields by id and type, then sends taps on the commit view to onViewClicked. unbind clears those
 * fields and the listener and may run only once.
 */
package com.quavovan.liaoliaobao.module.user.setting.update_pwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.sendcode.SendCodeTypeView;

public class UpdatePwdFragment_ViewBinding implements Unbinder {
    private UpdatePwdFragment target;

    private View viewCommit;

    @UiThread
    public UpdatePwdFragment_ViewBinding(final UpdatePwdFragment target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", SendCodeTypeView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        viewCommit = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
        // commit does not send two update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpdatePwdFragment target = this.target;
        // Nulling target before clearing the rest makes any later unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;




        target.etMobile = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPwd = null;
        target.etAgainPwd = null;

        // Removing the listener drops the view's hold on the fragment, which the anonymous
        // listener captured as target.
        viewCommit.setOnClickListener(null);
        viewCommit = null;

    }
}
