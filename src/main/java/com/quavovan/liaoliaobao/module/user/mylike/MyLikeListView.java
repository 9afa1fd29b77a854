package com.quavovan.liaoliaobao.module.user.mylike;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.home.GenderBean;

public interface MyLikeListView extends BaseView {
    /**
     * Called after a follow succeeds, with the row it was sent for.
     */
    void followSuccess(GenderBean row);
}
