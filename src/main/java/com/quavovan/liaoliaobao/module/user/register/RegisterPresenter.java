/*
 * Sends the registration request and returns the result to RegisterView. register adds the Android
 * ID, the brand plus model, and the OS version to the form data. It then applies
 * RxHelper.handleFlatMap and subscribes with an ApiSubscriber. Success is passed to
 * registerSuccess and an invalid token to tokenInvalid.
 */
package com.quavovan.liaoliaobao.module.user.register;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.utils.EquipmentUtil;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void register(String phone, String pwd, String code, String from, double logitude, double latitude) {
        // Brand and model are joined into one device string without a separator; the coordinates
        // are sent as given, including the fragment's -1 when it has no location.
        ServiceManager.create(AccountApi.class)
                .register(phone, pwd, code, from,logitude,latitude, EquipmentUtil.getAndroidID(), EquipmentUtil.getDeviceBrand() + EquipmentUtil.getSystemDevice(), EquipmentUtil.getSystemVersion())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<LoginBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        // The subscription is registered with the presenter so it can be disposed
                        // together with the presenter's other work.
                        addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(LoginBean loginBean) {
                        // Calls the view directly, so mView must still be attached when the
                        // response arrives.
                        mView.registerSuccess(loginBean);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

}
