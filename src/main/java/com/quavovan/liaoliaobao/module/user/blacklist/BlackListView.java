/*
 * Callback a blacklist screen gets after an entry is removed.
 */
package com.quavovan.liaoliaobao.module.user.blacklist;

import com.jaydenxiao.common.base.BaseView;

public interface BlackListView extends BaseView {
    /**
     * 移除黑名单
     */
    void forbidderBlackSuccess(int position);
}
