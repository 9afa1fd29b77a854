/*
 * Sends the photo pager's album actions to the server: reporting a one-time view, requesting a
 * paid unlock and deleting a photo. Each call builds an API service, ties the request to the
 * view's lifecycle, unwraps the response with RxHelper.handleFlatMap and registers its Disposable
 * with the presenter. On success it calls the matching PhotoImageView method with the page index
 * it was given; a token failure goes to tokenInvalid.
 */
package com.quavovan.liaoliaobao.module.photoImage;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.PayBean;

import io.reactivex.disposables.Disposable;

public class PhotoImagePresenter extends BasePresenter<PhotoImageView> {
    public void mediaViewe(Integer userId, String mediaId, final Integer position) {
        // The response body is ignored because only success matters, and position is echoed back
        // so the fragment marks the right photo as seen.
        ServiceManager.create(RadioApi.class)
                .mediaViewe(userId, mediaId)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // Registered with the presenter so the request can be disposed together
                        // with it.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String baseBean) {
                        mView.mediaVieweSuccess(position);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    /**
     * payType carries the page index, not a payment kind; it is passed unchanged to redPay, which
     * saves it as payPosition.
     */
    public void redalbumPay(Integer media_id, final Integer payType) {
        ServiceManager.create(RadioApi.class)
                .redalbumPay(media_id, 2)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<PayBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        PhotoImagePresenter.this.addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PayBean baseBean) {
                        // The PayBean holds what PayUtil needs, including the app id read in
                        // redPay.
                        mView.redPay(baseBean, payType);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    /**
     * 删除相册
     */
    public void delMedia(Integer id, final Integer position) {
        // id is the photo's server id; position only travels through to delSuccess.
        ServiceManager.create(AccountApi.class)
                .delMedia(id)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String baseBean) {
                        mView.delSuccess(position);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
}
