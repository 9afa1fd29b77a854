/*
 * Callback the presenter uses after an application is accepted, carrying the row position.
 */
package com.quavovan.liaoliaobao.module.message.system.list;

import com.jaydenxiao.common.base.BaseView;

public interface MessageListView extends BaseView {

    void passApplySuccess(Integer pos);
}
