/*
 * Shows the paged blacklist and removes entries from it. newInstance stores longitude and latitude
 * as string arguments, handIntent reads them back, and requestPage sends them with the page number
 * to the account API. Tapping a row's remove button asks BlackListPresenter to call the server. On
 * success the presenter calls forbidderBlackSuccess, which drops that row.
 */
package com.quavovan.liaoliaobao.module.user.blacklist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.base.BaseRiggerRecyclerFragment;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.user.BlackListBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

public class BlackListPageFragment
        extends BaseRiggerRecyclerFragment<BlackListBean>
        implements BaseQuickAdapter.OnItemChildClickListener, BlackListView{

    private BlackListAdapter    blackListAdapter;
    private BlackListPresenter presenter;

    private String lng;
    private String lat;


    /**
     * These argument keys must match the ones read in handIntent.
     */
    public static Fragment newInstance(String lng, String lat) {
        BlackListPageFragment fragment = new BlackListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("home_lng", lng);
        bundle.putString("home_lat", lat);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void handIntent(Bundle intent) {
        super.handIntent(intent);
        lng = intent.getString("home_lng");
        lat = intent.getString("home_lat");
    }

    @Override
    protected void setupSubclassViews() {
        // The presenter and adapter are built here, and createAdapter only returns this adapter,
        // so it would return null if called before this method.
        initPresenter();
        blackListAdapter = new BlackListAdapter();
        blackListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<BlackListBean, BaseViewHolder> createAdapter() {
        return blackListAdapter;
    }

    @Override
    protected Observable<PageBean<BlackListBean>> requestPage(int page) {
        // lng and lat are the strings "0" when the host fragment had no location permission.
        return ServiceManager.create(AccountApi.class)
                .getblackList(page, lng,lat)
                .compose(RxHelper.handleFlatMap());
    }


    /**
     * Creates the presenter only once and returns the same instance afterwards; synchronized stops
     * two concurrent first calls from creating two.
     */
    public synchronized BasePresenter initPresenter() {
        if (presenter == null) {
            presenter = new BlackListPresenter();
            presenter.attachView(this);
            presenter.context = context;
        }
        return presenter;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return this.bindToLifecycle();
    }

    @Override
    public void tokenInvalid() {
        refreshFromEvent();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BlackListBean item = (BlackListBean) adapter.getData().get(position);
        switch (view.getId()) {
            //移除
            case R.id.item_black_list_remove_black:
                // Type 0 and the row's position go to the presenter; the position returns in
                // forbidderBlackSuccess to find the row to drop.
                if (presenter != null)
                    presenter.forBidderBlack(item.getFriend_id(), 0, position);
                break;
        }

    }

    @Override
    public void forbidderBlackSuccess(int position) {
        if (blackListAdapter != null) {
            // Removes by the position captured at click time, then redraws the whole list.
            blackListAdapter.getData().remove(position);
            blackListAdapter.notifyDataSetChanged();
        }
    }
}
