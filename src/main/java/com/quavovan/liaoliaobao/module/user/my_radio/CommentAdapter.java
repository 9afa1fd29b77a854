/*
 * Binds each CommentBean into an item_comment row as the nickname followed by ": " and the comment
 * text. The row's delete button is registered so taps reach the adapter's
 * OnItemChildClickListener.
 */
package com.quavovan.liaoliaobao.module.user.my_radio;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.radio.CommentBean;

/**
 * Description：评论列表适配器
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        bindCommentItem(helper, item);
    }

    protected void bindCommentItem(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.item_comment_name, item.getNickname() + ": ")
                .setText(R.id.item_comment_content, item.getText());
        // Without this registration the item-child listener set by the owner never receives
        // item_comment_del taps.
        helper.addOnClickListener(R.id.item_comment_del);
    }
}
