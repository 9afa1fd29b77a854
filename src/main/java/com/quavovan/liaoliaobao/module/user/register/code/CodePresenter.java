/*
 * Sends the view's invite-code requests through AccountApi and reports the results back to
 * CodeView. Both requests compose the view's bindToLife and RxHelper.handleFlatMap, and register
 * their Disposable through addDisposable. On success, setCode calls success, and getInviteCode
 * passes the returned code to setInviteCode.
 */
package com.quavovan.liaoliaobao.module.user.register.code;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.CommonBean;

import io.reactivex.disposables.Disposable;

public class CodePresenter extends BasePresenter<CodeView> {
    //设置邀请码
    public void setCode(String code) {
        // The request starts on subscribe, so each call sends exactly one request.
        ServiceManager.create(AccountApi.class)
                .setCode(code)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        CodePresenter.this.addDisposable(d);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The response data is received but ignored; only completion matters to
                        // the view.
                        mView.success();
                    }
                });
    }

    //获取邀请码
    public void getInviteCode() {
        ServiceManager.create(AccountApi.class)
                .getInviteCode()
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<CommonBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        CodePresenter.this.addDisposable(d);

                    }

                    @Override
                    protected void onTokenInvalid() {
                    }

                    @Override
                    protected void onSuccess(CommonBean data) {
                        // setInviteCode, not this handler, deals with a null or empty code.
                        mView.setInviteCode(data.getInvite_code());
                    }
                });
    }
}
