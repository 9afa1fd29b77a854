/*
 * Requests the customer-service key/value list from AccountApi.getKF. It passes the list to the
 * view's getkf and registers the subscription with the presenter.
 */
package com.quavovan.liaoliaobao.module.user.customer;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.KeyValueBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class CustomerPresenter extends BasePresenter<CustomerView> {

    public void getKeFu() {

        ServiceManager.create(AccountApi.class).getKF()

                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())

                .subscribe(new ApiSubscriber<List<KeyValueBean>>(context, true){
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // Adds the subscription to the presenter's disposables through
                        // addDisposable, so it is tracked with the presenter's other
                        // subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(List<KeyValueBean> keyValueBeans) {
                        // Passes the list on unchanged, even when it is null or empty; getkf in
                        // the fragment checks for both cases.
                        mView.getkf(keyValueBeans);
                    }

                    @Override
                    protected void onFinish() {
                        mView.bindToLife();
                    }
                });

    }
}
