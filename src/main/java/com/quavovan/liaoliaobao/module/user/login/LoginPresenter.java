/*
 * Sends the login request built from the credentials, coordinates and device details, and passes
 * the result to the attached LoginView.
 */
package com.quavovan.liaoliaobao.module.user.login;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.utils.EquipmentUtil;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void login(String account, String pwd, String longitude, String latitude) {
        // The device name joins brand and model with no separator. For example, "brand" and
        // "model" become "brandmodel".
        ServiceManager.create(AccountApi.class)
                .login(account, pwd, longitude, latitude, EquipmentUtil.getAndroidID(), EquipmentUtil.getDeviceBrand() + EquipmentUtil.getSystemDevice(), EquipmentUtil.getSystemVersion())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<LoginBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        // The subscription is added to the presenter's disposables, so it can be
                        // disposed together with the presenter.
                        LoginPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(LoginBean data) {
                        // A successful reply goes to the view's success, which LoginFragment
                        // implements.
                        mView.success(data);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        // A token-invalid reply goes to the view's tokenInvalid instead of
                        // success.
                        mView.tokenInvalid();
                    }
                });
    }


}
