/*
 * Fills one broadcast row from a RadioListBean: text fields, avatar, gender icon, programme and
 * hope labels, a photo grid with tap-to-preview, and the sign-up, like and comment controls.
 * convert hands each row to bindItem, which sets every view on each bind because recycled holders
 * keep the previous row's values. The sign-up, like, comment, avatar and delete views are only
 * registered as child clicks here. The listener set on the adapter receives them with the row
 * position. Photo taps save each grid cell's screen bounds into the resources before the preview
 * opens.
 */
package com.quavovan.liaoliaobao.module.radio.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.previewlibrary.GPreviewBuilder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;
import com.quavovan.liaoliaobao.constant.UserCache;
import com.quavovan.liaoliaobao.utils.AssetsUtils;

import java.util.List;

public class RadioListAdapter extends BaseQuickAdapter<RadioListBean, BaseViewHolder> {


    /**
     * Every row inflates item_radio_list, so each view id used in bindItem has to exist in that
     * layout.
     */
    public RadioListAdapter() {
        super(R.layout.item_radio_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, RadioListBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, RadioListBean bean) {
        holder.setText(R.id.tv_name, bean.getNickname())
                .setText(R.id.tv_date, "发布于  " + bean.getCreated_at())
                .setText(R.id.tv_time, "时间:" + bean.getDating_time_str())
                .setText(R.id.tv_content, bean.getText())
                .setText(R.id.tv_like, bean.getLike_count() + "");
        // The avatar is a relative path and gets the ossBaseUrl prefix, while the grid below loads
        // each resource URL as given.
        PreviewImageLoader.displayImage(mContext, BaseUrlConfig.ossBaseUrl + bean.getAvatar(), (ImageView) holder.getView(R.id.iv_radio_avatar));
        // A gender of 1 picks the man icon; any other value picks the woman icon.
        holder.setImageResource(R.id.iv_gender, bean.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_woman);
        //约会节目
        holder.setText(R.id.tv_show, "");
        // tv_show is cleared first so a row with no programmes doesn't keep a recycled row's
        // label. dating_types is a comma-separated list of numeric ids, each mapped to a name
        // through AssetsUtils. Tokens are trimmed and empty ones skipped, and a token that isn't
        // an integer makes parseInt throw. Example: " 3, 5," trims and splits into "3" and " 5"
        // (split drops the trailing empty string), giving names "A,B,", which becomes "A,B" when
        // cut at the last comma.
        if (!TextUtils.isEmpty(bean.getDating_types())) {
            StringBuffer datingNames = new StringBuffer();
            String[] dataTypes = bean.getDating_types().trim().split(",");
            if (dataTypes.length > 0) {
                for (String dataType : dataTypes) {
                    if (!TextUtils.isEmpty(dataType)) {
                        datingNames.append(AssetsUtils.getInstance().getProgramBeansName(Integer.parseInt(dataType.trim())).get("name"));
                        datingNames.append(",");
                    }
                }
                // A value of only spaces trims to "", which splits into one empty token, so
                // nothing is appended; this check keeps lastIndexOf's -1 from reaching substring.
                if(!TextUtils.isEmpty(datingNames.toString())) {
                    holder.setText(R.id.tv_show, "约会节目:" + datingNames.toString().substring(0, datingNames.lastIndexOf(",")));
                }
            }
        }
        //约会期望
        holder.setText(R.id.tv_dating_hopes, "");
        // Same parsing as the programme label, but ids are looked up with getExpectName and
        // written to tv_dating_hopes, which is also cleared first for recycled rows.
        if (!TextUtils.isEmpty(bean.getDating_hopes())) {
            StringBuffer datingNames = new StringBuffer();
            String[] dataTypes = bean.getDating_hopes().trim().split(",");
            if (dataTypes.length > 0) {
                for (String dataType : dataTypes) {
                    if (!TextUtils.isEmpty(dataType)) {
                        datingNames.append(AssetsUtils.getInstance().getExpectName(Integer.parseInt(dataType.trim())).get("name"));
                        datingNames.append(",");
                    }
                }
                if(!TextUtils.isEmpty(datingNames.toString())) {
                    holder.setText(R.id.tv_dating_hopes, "约会期望:" + datingNames.toString().substring(0, datingNames.lastIndexOf(",")));
                }

            }
        }

        NineGridImageView images = (NineGridImageView) holder.getView(R.id.ngl_images);
        // A new grid adapter and click listener are set on each bind, so both act on the row
        // currently bound.
        images.setAdapter(new NineGridImageViewAdapter<RadioListBean.BroadcaseResources>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, RadioListBean.BroadcaseResources resource) {
                PreviewImageLoader.displayImage(context, resource.getUrl(), imageView);
            }
        });
        images.setImagesData(bean.getBroadcastResources());
        images.setItemImageClickListener(new ItemImageClickListener<RadioListBean.BroadcaseResources>() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, List<RadioListBean.BroadcaseResources> list) {
                Log.d("onItemImageClick", list.get(index).getUrl());
                //点击列表图片局部放大
                saveImageBounds(list, images);
                // The bounds are written into the same list handed to the preview, before start is
                // called. The context is cast to Activity, so the grid has to live in an
                // Activity's view tree.
                GPreviewBuilder.from((Activity) context)
                        .setData(list)
                        .setCurrentIndex(index)
                        .setFullscreen(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();//启动
            }
        });
        // Sign-up is hidden when the broadcast's gender equals the current user's, so only the
        // other gender sees it. is_apply works as a flag: any non-empty text means this user
        // already applied.
        if (bean.getGender() == UserCache.getUserInfo().getGender()) {
            holder.setVisible(R.id.ll_sign, false);
        } else {
            holder.setVisible(R.id.ll_sign, true);
            if (!TextUtils.isEmpty(bean.getIs_apply())) {
                holder.setText(R.id.tv_sign, "您已参与");
            } else {
                holder.setText(R.id.tv_sign, "我要报名");
            }
        }
        // Registered even when ll_sign is hidden; a hidden view takes no taps.
        holder.addOnClickListener(R.id.ll_sign);
        // is_like is a flag in the same way: empty shows the plain icon, any text the selected
        // one.
        holder.setImageResource(R.id.iv_like, TextUtils.isEmpty(bean.getIs_like()) ? R.mipmap.icon_like : R.mipmap.icon_like_selector);
        holder.addOnClickListener(R.id.ll_like);

        holder.setVisible(R.id.ll_comment,true);
        // When open_comment is 1, the label shows the number of loaded comments, e.g. three
        // comments give "(3)". Any other value shows the disabled label.
        if(bean.getOpen_comment()==1){
            if(bean.getComments()!=null&&bean.getComments().size()>0){
                holder.setText(R.id.tv_comment,"评论("+bean.comments.size()+")");
            }else{
                holder.setText(R.id.tv_comment,"评论");
            }
        }else{
            holder.setText(R.id.tv_comment,"禁止评论");
        }

        holder.addOnClickListener(R.id.ll_comment).addOnClickListener(R.id.iv_radio_avatar).addOnClickListener(R.id.ll_del);

    }

    /**
     * Stores each grid child's visible on-screen rect into the resource at the same index, for the
     * preview to use. Child i pairs with list entry i, so the list needs at least as many entries
     * as the grid has children. A null child leaves an empty Rect.
     */
    private void saveImageBounds(List<RadioListBean.BroadcaseResources> list, NineGridImageView nineGrid) {
        for (int i = 0; i < nineGrid.getChildCount(); i++) {
            View imageView = nineGrid.getChildAt(i);
            Rect bounds = new Rect();
            if (imageView != null) {
                imageView.getGlobalVisibleRect(bounds);
            }
            list.get(i).setmBounds(bounds);
        }
    }
}
