/*
 * Binds each sign-up entry to an item_radio_register_list row: avatar and photo, name, creation
 * time, and an approve button whose label and colour follow is_chosen.
 */
package com.quavovan.liaoliaobao.module.user.my_radio.registerRadio;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.user.RadioRegisterListBean;

public class RadioRegisterAdapter extends BaseQuickAdapter<RadioRegisterListBean, BaseViewHolder> {
    public RadioRegisterAdapter() {
        super(R.layout.item_radio_register_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RadioRegisterListBean item) {
        convertRadioItem(helper, item);
    }


    protected void convertRadioItem(BaseViewHolder helper, RadioRegisterListBean item) {

        // Image fields hold paths that are prefixed with BaseUrlConfig.ossBaseUrl to form the load
        // URL, the same prefix the fragment uses for the chat avatar.
        PreviewImageLoader.displayImage(mContext, BaseUrlConfig.ossBaseUrl + item.getAvatar(), (ImageView) helper.getView(R.id.iv_radio_avatar));
        PreviewImageLoader.displayImage(mContext, BaseUrlConfig.ossBaseUrl+item.getImg(), (ImageView) helper.getView(R.id.item_radio_register_list_image));
        helper.setText(R.id.item_radio_register_list_name, item.getNickname())
              .setText(R.id.item_datio_notice_time,item.getCreated_at());

        // Any non-zero is_chosen counts as approved and shows the grey contact label; only zero
        // shows the purple approve label.
        if (item.getIs_chosen()!=0){
            helper.setText(R.id.item_datio_notice_agree, "联系Ta")
                    .setTextColor(R.id.item_datio_notice_agree, Color.parseColor("#e7e7e7"));}
        else {
            helper.setText(R.id.item_datio_notice_agree,"同意")
                    .setTextColor(R.id.item_datio_notice_agree, Color.parseColor("#5940B8"));
        }

        // These three ids are the only child views whose clicks reach the fragment's
        // onItemChildClick.
        helper.addOnClickListener(R.id.iv_radio_avatar)
                .addOnClickListener(R.id.item_radio_register_list_image)
                .addOnClickListener(R.id.item_datio_notice_agree);

    }

}
