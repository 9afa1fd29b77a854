/*
 * Sends the detail screen's network requests and hands each outcome to the attached
 * UserInfoDetailView. The requests are friend info, blocking, following, contact lookup, album
 * unlock, view count, contact and album payment, and an image upload. Each method gets an API
 * interface from ServiceManager and composes the view's bindToLife and RxHelper.handleFlatMap onto
 * the returned stream. It then subscribes an ApiSubscriber and registers the Disposable through
 * BasePresenter's addDisposable. mView and context come from BasePresenter and must be set before
 * any method is called. freeUnlockAlbum chains into getFriendInfo, and only getFriendInfo and
 * getFriendContact pass errors on to the view.
 */
package com.quavovan.liaoliaobao.module.home.detail;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.home.CheckNumberOfViewBean;
import com.quavovan.liaoliaobao.bean.home.FriendContactBean;
import com.quavovan.liaoliaobao.bean.home.UserAlbumBean;
import com.quavovan.liaoliaobao.bean.user.UserInfoBean;
import com.quavovan.liaoliaobao.api.UserApi;

import java.io.File;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoDetailPresenter extends BasePresenter<UserInfoDetailView> {

    //获取用户信息接口
    public void getFriendInfo(Integer userId) {
        // bindToLife ties the subscription to the view's lifecycle, and handleFlatMap turns the
        // raw response into the typed result the subscriber receives.
        ServiceManager.create(AccountApi.class).getFriendInfo(userId)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<UserInfoBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // The subscription is handed to BasePresenter so it is tracked with the
                        // presenter's other requests.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(UserInfoBean result) {
                        mView.showFriendInfo(result);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The base handling runs first, and then the view gets the same exception
                        // to react to.
                        super.onError(ex);
                        mView.error(ex);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    /**
     * 拉黑好友
     */
    public void friendForBidden(Integer friendId,Integer status){

        ServiceManager.create(AccountApi.class).friendForBidden(friendId,status)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.biddenSuccess();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }


    //关注好友
    public void follow(Integer friendId,Integer status) {
        // The compose order here is the reverse of most methods in this class: handleFlatMap runs
        // before bindToLife.
        ServiceManager.create(UserApi.class).follow(friendId,status)
                .compose(RxHelper.handleFlatMap())
                .compose(mView.bindToLife())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    protected void onSuccess(String s) {
                        mView.followSuccess();
                    }
                    // Left empty, so an expired token during follow is not reported to the view.
                    @Override
                    protected void onTokenInvalid() {

                    }
                });
    }



    //获取好友联系方式
    public void getFriendContact(Integer friendId) {
        // On success the contact details go to setFriendContact.
        ServiceManager.create(UserApi.class).getFriendContact(friendId)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<FriendContactBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(FriendContactBean result) {
                        mView.setFriendContact(result);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // Only failures whose display message contains this text reach
                        // mView.error; any other failure stops after super.onError. For example, a
                        // message that includes the text calls error(ex), while a plain network
                        // failure does not.
                        if (ex.getDisplayMessage().contains("付费后")) {
                            mView.error(ex);
                        }
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    //免费查看用户相册
    public void freeUnlockAlbum(final String userId) {
        // Whatever the outcome of the userMedias request, the user's info is reloaded so the view
        // refreshes through showFriendInfo. userId must be a decimal string such as "42", because
        // both callbacks parse it with Integer.parseInt and a non-numeric id throws
        // NumberFormatException there.
        ServiceManager.create(UserApi.class).userMedias(userId)
            .compose(RxHelper.handleFlatMap())
            .compose(mView.bindToLife())
            .subscribe(new ApiSubscriber<UserAlbumBean>(context, true) {
                @Override
                protected void onSubscribed(Disposable d) {
                    addDisposable(d);
                }

                @Override
                protected void onSuccess(UserAlbumBean value) {
                    // The returned album is not used; the refreshed friend info is what updates
                    // the screen.
                    getFriendInfo(Integer.parseInt(userId));
                }

                @Override
                protected void onError(ApiException ex) {
                    super.onError(ex);
                    // Runs after the base error handling, so a failed unlock still reloads the
                    // info.
                    getFriendInfo(Integer.parseInt(userId));
                }

                @Override
                protected void onTokenInvalid() {

                }
            });
    }

    //查看浏览次数
    public void numberOfViews() {
        // The result goes to getCheckNumberOfViewBean on the view.
        ServiceManager.create(UserApi.class).numberOfViews()
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<CheckNumberOfViewBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(CheckNumberOfViewBean result) {
                        mView.getCheckNumberOfViewBean(result);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    //查看好友联系方式支付
    public void contactPay(int friendId,String type){
        // Both contactPay and albumPay deliver to mView.pay, so the view cannot tell from the
        // callback which payment produced the PayBean.
        ServiceManager.create(UserApi.class).contactPay(friendId,type)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<PayBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PayBean result) {
                        mView.pay(result);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    //查看好友相册付费
    public void albumPay(int friendId,String type){
        ServiceManager.create(UserApi.class).albumPay(friendId,type)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<PayBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PayBean result) {
                        mView.pay(result);
                    }

                    // Left empty, so an expired token during album payment is not reported to the
                    // view.
                    @Override
                    protected void onTokenInvalid() {

                    }
                });
    }

    //申请查看用户信息，上传图片文件
    public void applyViewUserInfo(int userId,String path){

        // Builds a multipart part named "file" whose filename is the last path segment, declared
        // as image/png whatever the file holds. For example, "/sdcard/a.jpg" is sent as "a.jpg"
        // with type image/png.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"),new File(path));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",new File(path).getName(),requestFile);
        ServiceManager.create(UserApi.class).applyViewUserInfo(userId,body)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        mView.applyViewUserInfoSuccess();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
}
