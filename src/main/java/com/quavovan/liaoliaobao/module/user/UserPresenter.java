/*
 * Sends the user screen's account requests and returns their results to the attached UserView.
 * Each method builds a call on AccountApi, passes it through handleFlatMap, subscribes with an
 * ApiSubscriber and registers the subscription through addDisposable. Five of the six also compose
 * the view's bindToLife. No method returns a value; the view callbacks are the only output.
 * uploadResource chains into updateMediaList once every upload in its batch has answered.
 */
package com.quavovan.liaoliaobao.module.user;

import com.jaydenxiao.common.utils.ToastUtils;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.CommonBean;
import com.quavovan.liaoliaobao.bean.user.UpdateMediaBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each request reports its result through the matching UserView callback and routes onTokenInvalid() to
 * tokenInvalid.
 */
public class UserPresenter extends BasePresenter<UserView> {

    /**
     * Holds the list last given to uploadResource. It is set before that method's check, so it may
     * be null or empty.
     */
    private List<String> imagePaths;

    /**
     * The profile arrives through the view's showUserInfo callback, not as a return value.
     */
    public void getUserInfo() {
        // Only onSuccess and onTokenInvalid are overridden here. Any other outcome is left to
        // ApiSubscriber's own handling.
        ServiceManager.create(AccountApi.class).getUserInfo()
                .compose(mView.bindToLife())
                .compose(com.jaydenxiao.common.baserx.RxHelper.<UserBean>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.ApiSubscriber<UserBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        UserPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(UserBean userBean) {
                        UserPresenter.this.mView.showUserInfo(userBean);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        UserPresenter.this.mView.tokenInvalid();
                    }
                });
    }
    /**
     * The response string is ignored. The view only learns that logout succeeded, through
     * loginOutSuccess.
     */
    public void loginOut() {
        ServiceManager.create(AccountApi.class).outLogin()
                .compose(mView.bindToLife())
                .compose(com.jaydenxiao.common.baserx.RxHelper.<String>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        UserPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(String o) {
                        UserPresenter.this.mView.loginOutSuccess();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        UserPresenter.this.mView.tokenInvalid();
                    }
                });
    }

    /**
     * The returned string is discarded, and generateCodeSuccess carries no value to the view.
     */
    public void generateCode() {
        ServiceManager.create(AccountApi.class).generateCode()
                .compose(mView.bindToLife())
                .compose(com.jaydenxiao.common.baserx.RxHelper.<String>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        UserPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(String o) {
                        UserPresenter.this.mView.generateCodeSuccess();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        UserPresenter.this.mView.tokenInvalid();
                    }
                });
    }

    /**
     * Sends the file as the multipart field "file", named after the file and typed image/png
     * whatever its real format. Only avatar_url from the CommonBean reaches the view. This call is
     * not composed with bindToLife and uses the one-argument ApiSubscriber constructor.
     */
    public void uploadAcatar(File file){
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        ServiceManager.create(AccountApi.class).uploadAvatal(part)
                .compose(com.jaydenxiao.common.baserx.RxHelper.<CommonBean>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.ApiSubscriber<CommonBean>(context) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        UserPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(CommonBean commonBean) {
                        UserPresenter.this.mView.avatarUrl(commonBean.getAvatar_url());
                    }
                    @Override
                    protected void onTokenInvalid() {
                        UserPresenter.this.mView.tokenInvalid();
                    }
                });
    }

    /**
     * Starts one upload per path, all at once. type goes to the upload call; userId is used
     * only for the refresh afterwards.
     */
    public void uploadResource(List<String> imagePaths,int type,int userId) {
        this.imagePaths = imagePaths;
        // A null or empty list shows a toast and returns before any request is made, so no media
        // refresh follows either.
        if (imagePaths == null || imagePaths.size() == 0) {
            ToastUtils.showLong("错误的图片");
            return;
        }
        // Uploads not yet answered; the one that answers last refreshes the list.
        final int[] pending = {imagePaths.size()};
        // Each pass builds its own part from the path, and the requests may answer in any order.
        // With three paths the counter goes 3, 2, 1, 0, and the answer that reaches 0 calls
        // updateMediaList once, whether it succeeded or failed. A one-element array is used
        // because the anonymous subscribers can capture only effectively final locals, yet they
        // must change the count.
        for (int i = 0; i < imagePaths.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), new File(imagePaths.get(i)));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(imagePaths.get(i)).getName(), body);
            // The same type goes with every file of the batch, so all of them are uploaded under
            // one type.
            ServiceManager.create(AccountApi.class).uploadResource(part,type)
                    .compose(mView.bindToLife())
                    .compose(com.jaydenxiao.common.baserx.RxHelper.<CommonBean>handleFlatMap())
                    .subscribe(new com.jaydenxiao.common.baserx.ApiSubscriber<CommonBean>(context, true) {
                        @Override
                        protected void onSubscribed(Disposable disposable) {
                           UserPresenter.this.addDisposable(disposable);
                        }

                        // refresh the media list once the last upload has finished
                        @Override
                        protected void onSuccess(CommonBean commonBean) {
                           // Only the request that answers last refreshes, whatever its index.
                           if (--pending[0] == 0){
                               updateMediaList(userId);
                           }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                            // A rejected last answer also refreshes, after the parent has handled
                            // the error, so the list reflects whatever did succeed.
                            if (--pending[0] == 0){
                                updateMediaList(userId);
                            }
                        }
                        @Override
                        protected void onTokenInvalid() {
                            UserPresenter.this.mView.tokenInvalid();

                        }
                    });
        }
    }

    /**
     * userId is the user whose media list is fetched; uploadResource passes its userId here,
     * not its upload type.
     */
    public void updateMediaList(int userId) {
        // Fetches the media list for userId and hands it unchanged to updateMedia. It is called
        // directly or by the last answer in an uploadResource batch.
        ServiceManager.create(AccountApi.class).getUserMedias(userId)
                .compose(com.jaydenxiao.common.baserx.RxHelper.<List<UpdateMediaBean>>handleFlatMap())
                .compose(mView.<List<UpdateMediaBean>>bindToLife())
                .subscribe(new com.jaydenxiao.common.baserx.ApiSubscriber<List<UpdateMediaBean>>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        UserPresenter.this.addDisposable(disposable);
                    }
                    @Override
                    protected void onSuccess(List<UpdateMediaBean> lists) {
                       UserPresenter.this.mView.updateMedia(lists);
                    }
                    @Override
                    protected void onTokenInvalid() {
                        UserPresenter.this.mView.tokenInvalid();
                    }
                });
    }
}
