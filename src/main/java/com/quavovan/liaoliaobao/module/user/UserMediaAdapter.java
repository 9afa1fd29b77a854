/*
 * Shows each UpdateMediaBean of a list as an image cell built from item_user_media. The base
 * adapter calls convert for each position, which hands off to bindMediaItem. The image URL is the
 * shared ossBaseUrl followed by the item's resource_url.
 */
package com.quavovan.liaoliaobao.module.user;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.user.UpdateMediaBean;

public class UserMediaAdapter extends BaseQuickAdapter<UpdateMediaBean, BaseViewHolder> {


    public UserMediaAdapter() {
        super(R.layout.item_user_media);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateMediaBean item) {
        bindMediaItem(helper, item);

    }

    /**
     * Both branches load the same image and differ only in the overlay. Any nonzero price,
     * negative included, shows it with a fixed label. Hiding it in the other branch matters
     * because holders are reused.
     */
    protected void bindMediaItem(BaseViewHolder holder, UpdateMediaBean mediaBean) {
        // paid media gets a red-packet label over the image
        if (mediaBean.getPrice()!=0) {
            PreviewImageLoader.displayImage(mContext, com.jaydenxiao.common.config.BaseUrlConfig.ossBaseUrl+mediaBean.getResource_url(), ((ImageView) holder.getView(R.id.iv_item_user_photo_avatar)));
            holder.setText(R.id.item_user_details_photo_bg, "红包照片");
            holder.setVisible(R.id.item_user_details_photo_bg,true);
        } else {
            holder.setVisible(R.id.item_user_details_photo_bg,false);
            PreviewImageLoader.displayImage(mContext, com.jaydenxiao.common.config.BaseUrlConfig.ossBaseUrl+mediaBean.getResource_url(), ((ImageView) holder.getView(R.id.iv_item_user_photo_avatar)));
        }
    }
}
