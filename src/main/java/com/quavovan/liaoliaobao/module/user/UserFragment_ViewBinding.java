/*
 * Connects the views of a UserFragment layout to the fragment's fields and click handler, and
 * later disconnects them. The constructor looks up each view by id in the given root and stores
 * the typed ones in the fragment's fields. It also attaches a debounced click listener to eighteen
 * views, all of which call the same onViewClicked(View). Each clickable view is also kept in a
 * private field here, because unbind() needs it to remove the listener after the fragment's own
 * fields are nulled. The constructor runs once on the UI thread, and unbind() may then run only
 * once.
 */
package com.quavovan.liaoliaobao.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.NiceImageView;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. It is non-null from construction until unbind(), which
     * uses null to detect a second call.
     */
    private UserFragment target;

    /**
     * Kept so unbind() can remove the click listener. The same view is also stored in
     * target.ivAvatar, which unbind() nulls before it clears listeners.
     */
    private View viewUserIvAvatar;

    private View viewTvAuto;

    private View viewRlPrivateSetting;

    private View viewRlEvaluation;

    private View viewRlDynamic;

    private View viewTvUploadImage;

    private View viewRlWallet;

    private View viewRlMember;

    /**
     * From here to viewRlOutLogin the views have no field on the fragment, so these private
     * references are the only handle unbind() has for detaching their listeners.
     */
    private View viewTvInfoMaterial;

    private View viewRlBroadcase;

    private View viewRlLike;

    private View viewRlBlacklist;

    private View viewRlVisitor;

    private View viewRlSetting;

    private View viewRlInvitationCode;

    private View viewRlCustomer;

    private View viewRlVersion;

    private View viewRlOutLogin;

    /**
     * Every id below must exist in source. A missing one makes the lookup throw with the quoted
     * description, and a view of the wrong class makes castView throw. The layout and the
     * fragment's field types must therefore stay in step with these calls.
     */
    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // A view that has both a field and a click handler is looked up once and reused for both
        // steps, so the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.user_iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.user_iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        viewUserIvAvatar = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has
        // finished being handled, even if it lands on a different view. A quick double tap
        // therefore runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eighteen listeners pass their own view to this one handler, so the fragment
                // can tell them apart only by v.getId().
                target.onViewClicked(v);
            }
        });
        // A display-only view gets no listener and no private reference, because unbind() only has
        // to null the fragment's field for it.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onViewClicked'");
        target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        viewTvAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserWallet = Utils.findRequiredViewAsType(source, R.id.tv_user_wallet, "field 'tvUserWallet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_private_setting, "field 'rlPrivateSetting' and method 'onViewClicked'");
        target.rlPrivateSetting = Utils.castView(view, R.id.rl_private_setting, "field 'rlPrivateSetting'", RelativeLayout.class);
        viewRlPrivateSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_evaluation, "field 'rlEvaluation' and method 'onViewClicked'");
        target.rlEvaluation = Utils.castView(view, R.id.rl_evaluation, "field 'rlEvaluation'", RelativeLayout.class);
        viewRlEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dynamic, "field 'rlDynamic' and method 'onViewClicked'");
        target.rlDynamic = Utils.castView(view, R.id.rl_dynamic, "field 'rlDynamic'", RelativeLayout.class);
        viewRlDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvVisitor, tvSetting and tvVersion are separate ids from the clickable rl_visitor,
        // rl_setting and rl_version rows bound further down. These text views themselves take no
        // clicks.
        target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_image, "field 'tvUploadImage' and method 'onViewClicked'");
        target.tvUploadImage = Utils.castView(view, R.id.tv_upload_image, "field 'tvUploadImage'", TextView.class);
        viewTvUploadImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // recyclerView is cast to the support-library RecyclerView, so the layout must use that
        // class for user_recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
        target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        viewRlWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onViewClicked'");
        target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
        viewRlMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvBroadCase_content = Utils.findRequiredViewAsType(source, R.id.tv_broadcase_content, "field 'tvBroadCase_content'", TextView.class);
        // From here on the views only carry a click handler. The description names just the
        // method, and nothing is written to the fragment.
        view = Utils.findRequiredView(source, R.id.tv_info_material, "method 'onViewClicked'");
        viewTvInfoMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_broadcase, "method 'onViewClicked'");
        viewRlBroadcase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_like, "method 'onViewClicked'");
        viewRlLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blacklist, "method 'onViewClicked'");
        viewRlBlacklist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_visitor, "method 'onViewClicked'");
        viewRlVisitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
        viewRlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invitation_code, "method 'onViewClicked'");
        viewRlInvitationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
        viewRlCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        viewRlVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_out_login, "method 'onViewClicked'");
        viewRlOutLogin = view;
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
        UserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a later call sees null and throws instead of touching the views again.
        this.target = null;

        // Drops the fragment's references to the bound views. Fragment code that reads these
        // fields after unbind gets null.
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvAuto = null;
        target.tvUserWallet = null;
        target.rlPrivateSetting = null;
        target.rlEvaluation = null;
        target.rlDynamic = null;
        target.tvVisitor = null;
        target.tvSetting = null;
        target.tvVersion = null;
        target.tvUploadImage = null;
        target.recyclerView = null;
        target.rlWallet = null;
        target.rlMember = null;
        target.tvMember = null;
        target.tvBroadCase_content = null;

        // Each anonymous listener captures target, so removing the listeners cuts the link from
        // the views back to the fragment. The private references are then dropped as well.
        viewUserIvAvatar.setOnClickListener(null);
        viewUserIvAvatar = null;
        viewTvAuto.setOnClickListener(null);
        viewTvAuto = null;
        viewRlPrivateSetting.setOnClickListener(null);
        viewRlPrivateSetting = null;
        viewRlEvaluation.setOnClickListener(null);
        viewRlEvaluation = null;
        viewRlDynamic.setOnClickListener(null);
        viewRlDynamic = null;
        viewTvUploadImage.setOnClickListener(null);
        viewTvUploadImage = null;
        viewRlWallet.setOnClickListener(null);
        viewRlWallet = null;
        viewRlMember.setOnClickListener(null);
        viewRlMember = null;
        viewTvInfoMaterial.setOnClickListener(null);
        viewTvInfoMaterial = null;
        viewRlBroadcase.setOnClickListener(null);
        viewRlBroadcase = null;
        viewRlLike.setOnClickListener(null);
        viewRlLike = null;
        viewRlBlacklist.setOnClickListener(null);
        viewRlBlacklist = null;
        viewRlVisitor.setOnClickListener(null);
        viewRlVisitor = null;
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
        viewRlInvitationCode.setOnClickListener(null);
        viewRlInvitationCode = null;
        viewRlCustomer.setOnClickListener(null);
        viewRlCustomer = null;
        viewRlVersion.setOnClickListener(null);
        viewRlVersion = null;
        viewRlOutLogin.setOnClickListener(null);
        viewRlOutLogin = null;
    }
}
