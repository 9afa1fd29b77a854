/*
 * Callback the update presenter uses once a password change succeeds.
 */
package com.quavovan.liaoliaobao.module.user.setting.update_pwd;

import com.jaydenxiao.common.base.BaseView;

public interface UpdatePwdView extends BaseView {
    void success();
}
