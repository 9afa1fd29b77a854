/*
 * Callbacks for WalletPresenter: data delivers the account, success confirms a withdrawal request.
 */
package com.quavovan.liaoliaobao.module.user.wallet;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.user.WalletBean;

public interface WalletView extends BaseView {
    void data(WalletBean data);
    void success();
}
