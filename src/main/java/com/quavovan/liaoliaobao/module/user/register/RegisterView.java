/*
 * Callback through which RegisterPresenter reports a successful registration.
 */
package com.quavovan.liaoliaobao.module.user.register;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.user.LoginBean;

public interface RegisterView extends BaseView {
    void registerSuccess(LoginBean bean);
}
