/*
 * Shows the fragment_mybroadcase_list layout under a toolbar titled 我的广播; tokenInvalidRefresh is
 * overridden with an empty body.
 */
package com.quavovan.liaoliaobao.module.user.broadcase;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.quavovan.liaoliaobao.R;

public class MyBroadCaseListFragment extends BaseRiggerFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybroadcase_list;
    }

    @Override
    protected void initView() {
        initToolbar("我的广播", true, false, null);
    }

    @Override
    public void tokenInvalidRefresh() {

    }

}
