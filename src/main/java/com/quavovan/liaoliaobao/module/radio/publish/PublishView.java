/*
 * Callbacks through which this view receives dating-hope options to display, word of a successful
 * publish, and a PayBean to pay with.
 */
package com.quavovan.liaoliaobao.module.radio.publish;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.appointment.DatingHopesBean;

import java.util.List;

public interface PublishView extends BaseView {
    void setDatingHopes(List<DatingHopesBean> list);

    void publishSuccess();

    void pay(PayBean payBean);
}
