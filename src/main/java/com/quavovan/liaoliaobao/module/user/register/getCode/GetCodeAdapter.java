/*
 * Row adapter for the received-codes list. It inflates item_get_code for each row and fills the
 * row's time, account and code text views from one CodeBean.
 */
package com.quavovan.liaoliaobao.module.user.register.getCode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.user.CodeBean;

public class GetCodeAdapter extends BaseQuickAdapter<CodeBean, BaseViewHolder> {
    public GetCodeAdapter() {
        super(R.layout.item_get_code);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CodeBean codeBean) {
        baseViewHolder.setText(R.id.tv_time, codeBean.getCreated_at())
                .setText(R.id.tv_account, codeBean.getValue())
                .setText(R.id.tv_code, codeBean.getValue());
    }
}
