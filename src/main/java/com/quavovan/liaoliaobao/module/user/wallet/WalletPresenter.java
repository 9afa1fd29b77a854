/*
 * Fetches the wallet account and submits withdrawals through AccountApi, passing results back to
 * WalletView. Both calls share one pipeline: bound to the view's lifecycle by bindToLife,
 * unwrapped by RxHelper.handleFlatMap, and subscribed with an ApiSubscriber whose disposable goes
 * to addDisposable. Token expiry in either call goes to tokenInvalid.
 */
package com.quavovan.liaoliaobao.module.user.wallet;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.WalletBean;

import io.reactivex.disposables.Disposable;

public class WalletPresenter extends BasePresenter<WalletView> {

    public void account() {
        ServiceManager.create(AccountApi.class).account()
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<WalletBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(WalletBean bean) {
                        // WalletFragment.data stores this bean, which enables its withdraw button.
                        mView.data(bean);
                    }

                    @Override
                   protected void onTokenInvalid() {
                       mView.tokenInvalid();
                    }

                });

    }


    /**
     * amount is a decimal string. WalletFragment sends the withdrawable amount rounded down to a
     * multiple of 100, and success closes its screen.
     */
    public void apply(String amount) {
        ServiceManager.create(AccountApi.class).apply(amount)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.success();
                    }

                   @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }

                });

    }


}
