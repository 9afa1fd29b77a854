/*
 * Sends the remove-from-blacklist request for one friend id and reports the result to
 * BlackListView. The call is bound to the view's lifecycle and its disposable is kept by the base
 * presenter. A success passes the original row position to forbidderBlackSuccess, and an invalid
 * token calls tokenInvalid.
 */
package com.quavovan.liaoliaobao.module.user.blacklist;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;

import io.reactivex.disposables.Disposable;

public class BlackListPresenter extends BasePresenter<BlackListView> {

    /**
     * 移除黑名单
     */
    public void forBidderBlack(String friend_id, Integer typeId, int position) {
        // mView must already be attached, because bindToLife is called on it before the request
        // starts.
        ServiceManager.create(AccountApi.class)
                .forbidder(friend_id, typeId)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        mView.forbidderBlackSuccess(position);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
}
