/*
 * Binds MyRadioFragment's views from the inflated layout into its package-private fields, and
 * wires ll_sign, ll_all and ll_del to onViewClicked through DebouncingOnClickListener. Each view
 * is looked up as required, so a layout missing one of these ids makes ButterKnife throw at bind
 * time with a message naming the field or method. unbind reverses the work: it nulls every bound
 * field and detaches the three click listeners. A second unbind call throws IllegalStateException.
 */
package com.quavovan.liaoliaobao.module.user.my_radio;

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

import com.jaeger.ninegridimageview.NineGridImageView;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.view.NiceImageView;

public class MyRadioFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here is how a repeated unbind is detected.
     */
    private MyRadioFragment target;

    /**
     * The three clickable views are kept only so unbind can remove the listeners set on them.
     */
    private View signClickView;
    private View allClickView;
    private View delClickView;

    @UiThread
    public MyRadioFragment_ViewBinding(final MyRadioFragment target, View source) {
        this.target = target;

        // The quoted description is used only in the error message if the id is missing or the
        // view has the wrong type.
        target.ivRadioAvatar = Utils.findRequiredViewAsType(source, R.id.iv_radio_avatar, "field 'ivRadioAvatar'", NiceImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivHotAvatar = Utils.findRequiredViewAsType(source, R.id.iv_hot_avatar, "field 'ivHotAvatar'", ImageView.class);
        target.llNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'llNameLayout'", LinearLayout.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDatingHopes = Utils.findRequiredViewAsType(source, R.id.tv_dating_hopes, "field 'tvDatingHopes'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        View view;
        // ll_sign is both a bound field and a click source, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        signClickView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been handled, then forwards to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'commentRecyclerView'", RecyclerView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
        target.ll_all = Utils.castView(view1, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        allClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);

        View view2;
        // ll_del has no field in the fragment, so it is found only to attach the click and its
        // message names just the method.
        view2 = Utils.findRequiredView(source, R.id.ll_del, "method 'onViewClicked'");
        delClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local first so the field can be cleared before the views are
        // nulled.
        MyRadioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivRadioAvatar = null;
        target.tvName = null;
        target.ivHotAvatar = null;
        target.llNameLayout = null;
        target.ivGender = null;
        target.tvAge = null;
        target.tvDate = null;
        target.tvShow = null;
        target.tvTime = null;
        target.tvDatingHopes = null;
        target.tvContent = null;
        target.nglImages = null;
        target.ivLike = null;
        target.tvLike = null;
        target.llLike = null;
        target.tvSign = null;
        target.llSign = null;
        target.commentRecyclerView = null;
        target.ll_all = null;
        target.baseLayout = null;

        // Removing the listeners drops the anonymous classes, which hold the fragment through the
        // captured final target parameter.
        signClickView.setOnClickListener(null);
        signClickView = null;
        allClickView.setOnClickListener(null);
        allClickView = null;

        delClickView.setOnClickListener(null);
        delClickView = null;

    }
}
