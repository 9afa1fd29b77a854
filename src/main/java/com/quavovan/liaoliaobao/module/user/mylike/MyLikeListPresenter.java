/*
 * Sends follow requests for rows of the liked-users list and reports success back to its
 * MyLikeListView. Each call goes through UserApi, is unwrapped by handleFlatMap and bound to the
 * view's lifecycle, and the presenter keeps its disposable. Token-invalid responses are ignored.
 */
package com.quavovan.liaoliaobao.module.user.mylike;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.bean.home.GenderBean;

public class MyLikeListPresenter extends BasePresenter<MyLikeListView> {
    /**
     * Sends the follow request with the given type. On success the view gets back the same
     * row the caller passed in.
     */
    public void follow(Integer followUserId, Integer followType, final GenderBean row) {

        // mView and context must already be set before follow is called, as initPresenter does
        // through attachView and the context field.
        ServiceManager.create(UserApi.class)
                .follow(followUserId, followType)
                .compose(com.jaydenxiao.common.baserx.RxHelper.handleFlatMap())
                .compose(mView.bindToLife())
                .subscribe(new com.jaydenxiao.common.baserx.ApiSubscriber<String>(context,false) {

                    @Override
                    protected void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        MyLikeListPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(String nullBean) {
                        MyLikeListPresenter.this.mView.followSuccess(row);
                    }

                    @Override
                    protected void onTokenInvalid() {

                    }
                });
    }
}
