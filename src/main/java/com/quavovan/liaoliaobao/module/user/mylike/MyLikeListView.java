package com.quavovan.liaoliaobao.module.user.mylike;

import com.jaydenxiao.common.base.z;

public interface MyLikeListView extends z {
    /**
     * Called after a follow succeeds, with the adapter position of that row.
     */
    void followSuccess(Integer position);
}
