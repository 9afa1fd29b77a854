package com.quavovan.liaoliaobao.module.home.list;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.UserApi;
import com.quavovan.liaoliaobao.bean.home.GenderBean;

import io.reactivex.disposables.Disposable;

public class GenderListPresenter extends BasePresenter<GenderListView> {

    /**
     * favorite is the target state sent to the server. The request is tied to the view's
     * lifecycle, and its disposable is registered with the presenter. The row is echoed back so
     * the view updates the tapped row.
     */
    public void follow(Integer id,Integer favorite, GenderBean row) {
        ServiceManager.create(UserApi.class)
                .follow(id,favorite)
                .compose(RxHelper.handleFlatMap())
                .compose(mView.bindToLife())
                .subscribe(new ApiSubscriber<String>(context,false) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        mView.followSuccess(row);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
}
