/*
 * Sends the forgotten-password reset to the account API and reports the outcome to an
 * UpdatePwdView. The request is tied to the view's lifecycle, passed through
 * RxHelper.handleFlatMap, and its disposable is registered with the presenter. Success and an
 * invalid token are forwarded as the view callbacks success and tokenInvalid.
 */
package com.quavovan.liaoliaobao.module.user.forgetPwd;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.module.user.setting.update_pwd.UpdatePwdView;

import io.reactivex.disposables.Disposable;

public class ForgetPwdPresenter extends BasePresenter<UpdatePwdView> {
    /**
     * Sends the reset request with the code as typed.
     */
    public void update(String mobile, String code, String newPwd){
        ServiceManager.create(AccountApi.class)
                .updatePassword(mobile, code, newPwd)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // Registered so the presenter can release the subscription with its other
                        // disposables.
                        ForgetPwdPresenter.this.addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The response string is not used; only arrival matters.
                        ForgetPwdPresenter.this.mView.success();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        ForgetPwdPresenter.this.mView.tokenInvalid();
                    }
                });
    }
}
