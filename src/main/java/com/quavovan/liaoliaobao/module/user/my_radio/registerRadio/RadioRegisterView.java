/*
 * Callbacks that RadioRegisterPresenter uses to deliver the sign-up list and to report which row's
 * approval succeeded.
 */
package com.quavovan.liaoliaobao.module.user.my_radio.registerRadio;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.user.RadioRegisterListBean;

import java.util.List;

public interface RadioRegisterView extends BaseView{
    void list(List<RadioRegisterListBean> radioList);

    void passSuccess(int position);
}
