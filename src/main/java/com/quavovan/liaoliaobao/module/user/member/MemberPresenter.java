/*
 * Presenter behind MemberView that sends three AccountApi requests: the VIP explanation menu, the
 * VIP price packages and a VIP payment. Each result goes to the matching view callback. Every
 * chain is bound to the view's lifecycle by bindToLife, unwrapped by RxHelper.handleFlatMap, and
 * subscribed with an ApiSubscriber built with context and true. Each Disposable is registered
 * through addDisposable, and an invalid token is reported to the view's tokenInvalid. mView is
 * dereferenced as soon as a request starts, so the view must be attached first.
 */
package com.quavovan.liaoliaobao.module.user.member;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.user.VipBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Description:  会员界面
 */

public class MemberPresenter extends BasePresenter<MemberView> {

    public MemberPresenter() {
    }

    /**
     * 会员详情说明菜单栏
     */
    public void getVipExplain() {
        // The list of VipBean items delivered here feeds vipExplain; getVipMenuPrice below follows
        // the same chain with a different endpoint and callback.
        ServiceManager.create(AccountApi.class)
                .getvipExplain()
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<List<VipBean>>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // Hands the subscription to BasePresenter's addDisposable so it is tracked
                        // with the presenter's other requests.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(List<VipBean> beans) {
                        mView.vipExplain(beans);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    /**
     * 获取vip菜单价格
     */
    public void getVipMenuPrice() {
        ServiceManager.create(AccountApi.class)
                .getVipMenuPrice()
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<List<VipBean>>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(List<VipBean> beans) {
                        // Forwards to the capitalised VipMenuPrice callback, which MemberView
                        // declares under that exact name.
                        mView.VipMenuPrice(beans);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });

    }

    /**
     * 会员支付
     */
    public void vipPay(int type, int money) {
        // type and money are sent to AccountApi.vipPay exactly as received; the PayBean that comes
        // back is passed to MemberView.vipPay.
        ServiceManager.create(AccountApi.class)
                .vipPay(type, money)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<PayBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PayBean beans) {
                        mView.vipPay(beans);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

}
