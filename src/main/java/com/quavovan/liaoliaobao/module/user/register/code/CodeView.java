/*
 * Callbacks that CodePresenter uses to report a completed submit or a fetched code.
 */
package com.quavovan.liaoliaobao.module.user.register.code;

import com.jaydenxiao.common.base.BaseView;

public interface CodeView  extends BaseView {
    void success();

    void setInviteCode(String code);
}
