/*
 * A BaseView contract adding one callback, success, with no arguments.
 */
package com.quavovan.liaoliaobao.module.user.forgetPwd;

import com.jaydenxiao.common.base.BaseView;

public interface ForgetPwdView extends BaseView {
    void success();
}
