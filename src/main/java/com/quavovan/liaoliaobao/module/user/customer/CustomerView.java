/*
 * Callback through which the presenter delivers customer-service contact entries to the screen.
 */
package com.quavovan.liaoliaobao.module.user.customer;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.KeyValueBean;

import java.util.List;

public interface CustomerView extends BaseView {

    void getkf(List<KeyValueBean> bean);

}
