package com.quavovan.liaoliaobao.module.home.list;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.home.GenderBean;

public interface  GenderListView extends BaseView{

    /**
     * Called after a follow request succeeds, with the tapped row.
     */
    void followSuccess(GenderBean row);
}
