/*
 * Supplies pages of BroadcaseBean items to a recycler fragment by querying the account API with an
 * id carried in the fragment arguments. newInstance puts the id into the arguments bundle,
 * handIntent reads it back into broadCaseId, and requestPage sends that id with each page number.
 */
package com.quavovan.liaoliaobao.module.user.broadcase;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.base.BaseRiggerRecyclerFragment;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.user.BroadcaseBean;

import io.reactivex.Observable;

public class MyBroadCaseListPageListFragment extends BaseRiggerRecyclerFragment<BroadcaseBean> {
    /**
     * Holds 0, the int default, until handIntent reads the argument.
     */
    private int broadCaseId;

    /**
     * Keeps the id in the arguments bundle under "broadCaseId" rather than only in a field, so it
     * is restored when Android recreates the fragment.
     */
    public static Fragment newInstance(int broadCaseId) {
        MyBroadCaseListPageListFragment myBroadCaseListPageListFragment = new MyBroadCaseListPageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("broadCaseId", broadCaseId);
        myBroadCaseListPageListFragment.setArguments(bundle);
        return myBroadCaseListPageListFragment;
    }

    @Override
    public void handIntent(Bundle bundle) {
        super.handIntent(bundle);
        // The key must match the one written in newInstance; a missing key yields 0.
        broadCaseId = bundle.getInt("broadCaseId");
    }

    @Override
    protected void setupSubclassViews() {

    }

    @Override
    protected BaseQuickAdapter<BroadcaseBean, BaseViewHolder> createAdapter() {
        return null;
    }

    @Override
    protected Observable<PageBean<BroadcaseBean>> requestPage(int page) {
        // Each call builds the AccountApi service and sends broadCaseId with the requested page.
        // handleFlatMap is then applied so the call returns the Observable of PageBean that this
        // override must supply.
        return ServiceManager.create(AccountApi.class).getMyBroadCaseList(broadCaseId, page).compose(RxHelper.handleFlatMap());
    }
}
