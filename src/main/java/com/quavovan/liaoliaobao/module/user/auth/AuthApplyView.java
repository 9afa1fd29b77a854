/*
 * Callback the presenter calls once the verify request succeeds.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import com.jaydenxiao.common.base.BaseView;

public interface AuthApplyView extends BaseView {
    void success();
}
