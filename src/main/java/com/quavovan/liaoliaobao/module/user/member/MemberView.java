package com.quavovan.liaoliaobao.module.user.member;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.user.VipBean;

import java.util.List;

/**
 * 会员view
 */

public interface MemberView extends BaseView {

    /**
     * 会员详情菜单信息
     *
     * @param list 会员详情菜单信息
     */
    void vipExplain(List<VipBean> list);

    /**
     * 获取会员价格包
     *
     * @param list 会员价格包
     */
    void VipMenuPrice(List<VipBean> list);

    /**
     * 支付返回
     *
     * @param payBean 支付回调
     */
    void vipPay(PayBean payBean);

}
