/*
 * ButterKnife Unbinder for PrivacySettingFragment. The constructor looks up each view by id in
 * source, casts it and assigns it to the fragment's field. For the six checkboxes it also installs
 * a listener that forwards every change to target.onCheckedChanged, and it keeps each of these
 * views in its own field so that unbind can detach the listener. rlPhoto gets a field but no
 * listener and is not kept here. unbind nulls the fragment's fields and the stored views and works
 * once only.
 */
package com.quavovan.liaoliaobao.module.user.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class PrivacySettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null value is what makes a second
     * unbind fail.
     */
    private PrivacySettingFragment target;

    private View view2131230817;
    private View view2131230818;
    private View view2131230813;
    private View view2131230820;
    private View view2131230810;
    private View view2131230809;

    @UiThread
    public PrivacySettingFragment_ViewBinding(final PrivacySettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.cbx_material, "field 'cbxMaterial' and method 'onCheckedChanged'");
        // castView checks that the found view is a CheckBox before it is stored in the fragment.
        target.cbxMaterial = Utils.castView(view, R.id.cbx_material, "field 'cbxMaterial'", CheckBox.class);
        view2131230817 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes the button itself, so the fragment tells the six boxes apart by
                // button.getId().
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_photo, "field 'cbxPhoto' and method 'onCheckedChanged'");
        target.cbxPhoto = Utils.castView(view, R.id.cbx_photo, "field 'cbxPhoto'", CheckBox.class);
        view2131230818 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_code, "field 'cbxCode' and method 'onCheckedChanged'");
        target.cbxCode = Utils.castView(view, R.id.cbx_code, "field 'cbxCode'", CheckBox.class);
        view2131230813 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_stealth, "field 'cbxStealth' and method 'onCheckedChanged'");
        target.cbxStealth = Utils.castView(view, R.id.cbx_stealth, "field 'cbxStealth'", CheckBox.class);
        view2131230820 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_address, "field 'cbxAddress' and method 'onCheckedChanged'");
        target.cbxAddress = Utils.castView(view, R.id.cbx_address, "field 'cbxAddress'", CheckBox.class);
        view2131230810 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbx_account, "field 'cbxAccount' and method 'onCheckedChanged'");
        target.cbxAccount = Utils.castView(view, R.id.cbx_account, "field 'cbxAccount'", CheckBox.class);
        view2131230809 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // Does the lookup and the cast in one call, since this row needs no listener.
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySettingFragment target = this.target;
        // Guards against a second call, when the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the fragment's fields drops its references to the views once the bindings are
        // cleared.
        target.cbxMaterial = null;
        target.cbxPhoto = null;
        target.cbxCode = null;
        target.cbxStealth = null;
        target.cbxAddress = null;
        target.cbxAccount = null;
        target.rlPhoto = null;

        ((CompoundButton) view2131230817).setOnCheckedChangeListener(null);
        view2131230817 = null;
        ((CompoundButton) view2131230818).setOnCheckedChangeListener(null);
        view2131230818 = null;
        ((CompoundButton) view2131230813).setOnCheckedChangeListener(null);
        view2131230813 = null;
        ((CompoundButton) view2131230820).setOnCheckedChangeListener(null);
        view2131230820 = null;
        ((CompoundButton) view2131230810).setOnCheckedChangeListener(null);
        view2131230810 = null;
        ((CompoundButton) view2131230809).setOnCheckedChangeListener(null);
        view2131230809 = null;
    }
}
