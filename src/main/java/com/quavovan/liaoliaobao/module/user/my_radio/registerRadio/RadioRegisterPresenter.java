/*
 * Fetches the sign-up list for the user's broadcast and sends approvals, both through AccountApi,
 * and passes the results to a RadioRegisterView. Each request is unwrapped by
 * RxHelper.handleFlatMap, then bound to the view's lifecycle, and its Disposable is registered
 * with the presenter. Token expiry goes to mView.tokenInvalid, and no other error reaches the
 * view.
 */
package com.quavovan.liaoliaobao.module.user.my_radio.registerRadio;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.user.RadioRegisterListBean;

import io.reactivex.disposables.Disposable;

public class RadioRegisterPresenter extends BasePresenter<RadioRegisterView>{

    //报名列表信息
    public void getRadioRegisterList() {
        ServiceManager.create(AccountApi.class)
                .getRadioRegisterList()
                .compose(RxHelper.handleFlatMap())
                .compose(mView.bindToLife())
                .subscribe(new ApiSubscriber<PageBean<RadioRegisterListBean>>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PageBean<RadioRegisterListBean> o) {
                        // Only the page's data list reaches the view; the view's list handles a
                        // null or empty result with a toast.
                        mView.list(o.getData());
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }


    //同意
    public void passRadioRegisterList(Integer userId, int position) {
        // Only userId is sent. position is kept in the closure so passSuccess can update that row
        // once the request succeeds.
        ServiceManager.create(AccountApi.class)
                .passRadioRegisterList(userId)
                .compose(RxHelper.handleFlatMap())
                .compose(mView.bindToLife())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String o) {
                        mView.passSuccess(position);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
}
