/*
 * Turns one privacy change into a request. setPrivacy puts only the non-null arguments into the
 * request map, so each call changes only the fields it names. The call goes through AccountApi, is
 * tied to the view's lifecycle, and on success passes the view the sent privacy status, or -1 when
 * none was sent.
 */
package com.quavovan.liaoliaobao.module.user.privacy;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;

public class PrivacySettingPresenter extends BasePresenter<PrivacySettingView> {
    /**
     * privacy_status 隐私设置 0-资料；1-付费查看相册；2-凭码查看；3-隐身
     * view_album_price 查看相册价格
     * hideLocation 是否隐藏位置
     * hide_social_account 是否隐藏社交账号
     * 成功回调中 -1 表示未修改 privacy_status
     */
    public void setPrivacy(final Integer privacyStatus, Integer hideLocation, Integer hideSocialAccount, Integer viewAlbumPrice) {
        // Keys are added only for non-null arguments; a call with all four null sends an empty
        // map.
        android.support.v4.util.ArrayMap<String, Object> map = new android.support.v4.util.ArrayMap<>();
        if (privacyStatus != null) {
            map.put("privacy_status", privacyStatus);
        }
        if (hideLocation != null) {
            map.put("hideLocation", hideLocation);
        }
        if (hideSocialAccount != null) {
            map.put("hide_social_account", hideSocialAccount);
        }
        if (viewAlbumPrice != null) {
            map.put("view_album_price", viewAlbumPrice);
        }
        ServiceManager.create(AccountApi.class)
                .setPrivacy(map)
                .compose(mView.bindToLife())
                .compose(RxHelper.<String>handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // Registered with the presenter so the request can be disposed with it.
                        PrivacySettingPresenter.this.addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // privacyStatus is final so this callback can read the value captured when
                        // the call was made.
                        mView.success(privacyStatus == null ? -1 : privacyStatus);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        // A token failure is passed to the view's tokenInvalid instead of success.
                        mView.tokenInvalid();
                    }
                });
    }
}
