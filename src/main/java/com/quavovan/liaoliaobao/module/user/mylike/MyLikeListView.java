package com.quavovan.liaoliaobao.module.user.mylike;

import com.jaydenxiao.common.base.BaseView;

public interface MyLikeListView extends BaseView {
    /**
     * Called after a follow succeeds, with the adapter position of that row.
     */
    void followSuccess(Integer position);
}
