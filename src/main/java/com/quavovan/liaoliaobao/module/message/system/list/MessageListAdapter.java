/*
 * Binds each row of a system-message list whose kind is fixed by the title code passed to the
 * constructor. For every item it fills the text and time and loads the sender's avatar as a
 * circle. It then uses the title code and the item's flag to decide whether the status button and
 * the attached image are shown and how the button looks. Clicks on the button, avatar and image
 * are only registered here; the hosting fragment handles them as item-child clicks.
 */
package com.quavovan.liaoliaobao.module.message.system.list;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.config.BaseUrlConfig;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.app.GlideManager;
import com.quavovan.liaoliaobao.app.GlideRequests;
import com.quavovan.liaoliaobao.app.PreviewImageLoader;
import com.quavovan.liaoliaobao.bean.enumbean.MessageTitleEnum;
import com.quavovan.liaoliaobao.bean.message.MessageListBean;

/**
 * The base adapter is untyped, so convert receives Object and casts each item to MessageListBean;
 * an item of any other type throws ClassCastException.
 */
public class MessageListAdapter extends BaseQuickAdapter {

    /**
     * Compared against MessageTitleEnum codes in bindMessage to pick the row rules; the
     * constructor always overwrites this default.
     */
    public String titleCode = "1";

    public MessageListAdapter(String titleCode) {
        super(R.layout.item_message_list);
        this.titleCode = titleCode;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        MessageListBean message = (MessageListBean) item;
        bindMessage(holder, message);
    }

    /**
     * 绑定消息条目
     */
    protected void bindMessage(BaseViewHolder holder, MessageListBean item) {
        // Title code "1" shows the body; any other code shows the content.
        holder.setText(R.id.tv_content,titleCode.equals("1") ?item.getData().getBody() : item.getData().getContent())
                .setText(R.id.tv_message_time, item.getCreated_at());

        // The avatar URL is the OSS base URL followed by the sender's avatar path, and the circle
        // crop is set as this request manager's default options.
        GlideRequests glideRequests = GlideManager.with(mContext);
        new RequestOptions();
        glideRequests.applyDefaultRequestOptions(RequestOptions.bitmapTransform(new CircleCrop()))
              .load(BaseUrlConfig.ossBaseUrl + item.getData().getFrom_user_avatar()).into((ImageView) holder.getView(R.id.iv_message_avatar));

        // setGone(id, true) makes the view visible, so the status button exists only in RADIO and
        // APPLY lists; the branches below may hide it again.
        holder.setGone(R.id.tv_message_status,titleCode.equals(MessageTitleEnum.RADIO.getCode())
        || titleCode.equals(MessageTitleEnum.APPLY.getCode()));

        if ( titleCode.equals(MessageTitleEnum.APPLY.getCode())) {//好友申请
            // An APPLY row keeps its status button only with flag 3; is_agree 1 shows the agreed
            // text on the grey selector, and any other value shows the agree button.
            if (item.getData().getFlag() == 3) {
                if(item.getData().getIs_agree() == 1) {
                    holder.setText(R.id.tv_message_status,"已同意");
                    holder.setBackgroundRes(R.id.tv_message_status, R.drawable.selector_msg_pass_gread);
                }else {
                    holder.setText(R.id.tv_message_status,"同意");
                    holder.setBackgroundRes(R.id.tv_message_status, R.drawable.selector_msg_pass);
                }
                // The image is shown only when meta is present, which the fragment's image click
                // relies on.
                if (item.getData().getMeta() != null) {
                    holder.setGone(R.id.iv_message_image,true);
                    PreviewImageLoader.displayImage(mContext,BaseUrlConfig.ossBaseUrl + item.getData().getMeta().getImage(),
                            (ImageView) holder.getView(R.id.iv_message_image));
                }else {
                    holder.setGone(R.id.iv_message_image,false);
                }

            }else {
                // Any other flag hides both the image and the button, for example flag 1 after
                // passApplySuccess.
                holder.setGone(R.id.iv_message_image,false);
                holder.setGone(R.id.tv_message_status,false);
            }
        }else {
            holder.setGone(R.id.iv_message_image,false);
        }


        // RADIO rows always show the same contact label; flag 1 picks the grey background and
        // every other flag the red one.
        if ( titleCode.equals(MessageTitleEnum.RADIO.getCode())) {

            if(item.getData().getFlag() == 1) {
                holder.setText(R.id.tv_message_status,"联系Ta");
                holder.setBackgroundRes(R.id.tv_message_status,R.drawable.selector_msg_pass_gread);
            }else {
                holder.setText(R.id.tv_message_status,"联系Ta");
                holder.setBackgroundRes(R.id.tv_message_status,R.drawable.selector_msg_pass_red);
            }
        }


        holder.addOnClickListener(R.id.tv_message_status)
                .addOnClickListener(R.id.iv_message_avatar).addOnClickListener(R.id.iv_message_image);//子View 使用setOnItemChildClick
    }


}
