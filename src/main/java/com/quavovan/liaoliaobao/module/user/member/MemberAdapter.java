/*
 * Binds each VipBean price package into an item_member row. The key is passed through
 * RegexUtil.getNumbers and then numberInString, and the value is converted by MoneyExchange with a
 * 元 suffix. Only the row whose adapter position equals selectedPosition gets its ll_base_view
 * selected. setSelectItem only stores the position, so the highlight moves only when rows are
 * bound again.
 */
package com.quavovan.liaoliaobao.module.user.member;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.bean.user.VipBean;
import com.quavovan.liaoliaobao.utils.MoneyExchange;
import com.quavovan.liaoliaobao.utils.RegexUtil;

/**
 * Description: 会员适配器
 */

public class MemberAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {


    /**
     * Adapter position of the highlighted row; position 0 is highlighted until setSelectItem is
     * called.
     */
    private int selectedPosition = 0;//默认为0

    public MemberAdapter() {
        super(R.layout.item_member);
    }

    public void setSelectItem(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        bindVipItem(helper, item);
    }

    /**
     * 加载会员项
     *
     * @param helper 数据加载工具
     * @param item   数据
     */
    protected void bindVipItem(BaseViewHolder helper, VipBean item) {
        try {
            // The value is parsed with Integer.parseInt before MoneyExchange sees it, so a
            // non-numeric value throws NumberFormatException; the catch below prints it and skips
            // the rest of this row's binding, including the selected state.
            helper.setText(R.id.tv_member_key, RegexUtil.numberInString(RegexUtil.getNumbers(item.getKey())))
                    //价格
                    .setText(R.id.tv_member_value, MoneyExchange.exchange(Integer.parseInt(item.getValue())) + "元");

            LinearLayout ll = helper.getView(R.id.ll_base_view);
            // The position is read at bind time, so a row stays selected or unselected until it is
            // bound again.
            ll.setSelected(selectedPosition == helper.getAdapterPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
