/*
 * Sends a password change for a phone number and verification code to the account API and reports
 * the result back to the view. The request is tied to the view's lifecycle through bindToLife, and
 * its response passes through RxHelper.handleFlatMap before an ApiSubscriber receives it. Success
 * and token-invalid results each call one view method.
 */
package com.quavovan.liaoliaobao.module.user.setting.update_pwd;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;

import io.reactivex.disposables.Disposable;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView> {

    public void update(String phone,String code,String newpassword){
        ServiceManager.create(AccountApi.class)
                .updatePassword(phone,code,newpassword)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context,true) {
                               @Override
                               protected void onSubscribed(Disposable disposable) {
                                   // The disposable is handed to the presenter through
                                   // addDisposable.
                                   addDisposable(disposable);
                               }

                               @Override
                               protected void onSuccess(String str) {
                                   // The returned string is not used; only the fact of success is
                                   // passed on, and the fragment closes itself in response.
                                   mView.success();
                               }

                               @Override
                               protected void onTokenInvalid() {
                                   mView.tokenInvalid();
                               }
                           }
                );
    }
}
