package com.quavovan.liaoliaobao.module.home.list;

import com.jaydenxiao.common.base.BaseView;

public interface  GenderListView extends BaseView{

    /**
     * Called after a follow request succeeds, with the tapped adapter position.
     */
    void followSuccess(Integer position);
}
