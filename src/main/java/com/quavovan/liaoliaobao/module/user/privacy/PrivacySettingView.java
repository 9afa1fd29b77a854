/*
 * Callback through which the presenter reports a successful privacy update.
 */
package com.quavovan.liaoliaobao.module.user.privacy;

import com.jaydenxiao.common.base.BaseView;

public interface PrivacySettingView extends BaseView {
    void success(int privacy_status);
}
