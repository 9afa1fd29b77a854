/*
 * Binds each of a user's media items into an item_user_photo row, loading the image from the OSS
 * base URL followed by the item's resource path. A non-zero price marks a paid photo. A paid photo
 * with an empty user_media_id is shown blurred under a locked label, a paid photo with an id is
 * shown normally under an unlocked label, and a free photo shows no label.
 */
package com.quavovan.liaoliaobao.module.home.detail;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.BlurTransformation;
import com.quavovan.liaoliaobao.app.GlideManager;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.user.UserInfoBean;

import me.jessyan.autosize.utils.LogUtils;

public class UserPhotoAdapter extends BaseQuickAdapter<UserInfoBean.UserMedias, BaseViewHolder> {

    public UserPhotoAdapter(){
        super(R.layout.item_user_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.UserMedias item) {
        bindPhoto(helper,item);
    }


    /**
     * 绑定照片
     */
    protected void bindPhoto(BaseViewHolder helper,UserInfoBean.UserMedias userMedias){
        // Logs every bind at error level with the item's resource path.
        LogUtils.e("item--->"+userMedias.getResource_url());
        if (userMedias.getPrice() != 0){
            // An empty (or null) media id is treated as not yet unlocked.
            if (TextUtils.isEmpty(userMedias.getUser_media_id())){
                helper.setText(R.id.item_user_details_photo_bg,"红包照片");
                // Locked photos are loaded through Glide with a BlurTransformation, so only a
                // blurred preview is shown.
                GlideManager.with(mContext).setDefaultRequestOptions(new RequestOptions()
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 15, 3))))
                        .load(BaseUrlConfig.ossBaseUrl + userMedias.getResource_url())
                        .into((ImageView) helper.getView(R.id.iv_item_user_photo_avatar));
            }else {
                helper.setText(R.id.item_user_details_photo_bg,"已解锁");
                PreviewImageLoader.displayImage(mContext,BaseUrlConfig.ossBaseUrl+userMedias.getResource_url(),(ImageView) helper.getView(R.id.iv_item_user_photo_avatar));
            }
            // Visibility is set in every branch because recycled rows would otherwise keep the
            // label state of the item they showed before.
            helper.setVisible(R.id.item_user_details_photo_bg,true);
        }else {
            helper.setVisible(R.id.item_user_details_photo_bg,false);
            PreviewImageLoader.displayImage(mContext,BaseUrlConfig.ossBaseUrl+userMedias.getResource_url(),(ImageView) helper.getView(R.id.iv_item_user_photo_avatar));
        }

    }
}
