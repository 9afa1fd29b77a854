/*
 * Callback the login presenter uses to hand a successful login result to the screen.
 */
package com.quavovan.liaoliaobao.module.user.login;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.user.LoginBean;

public interface LoginView extends BaseView {

    void success(LoginBean loginBean);
}
