package com.quavovan.liaoliaobao.module.user;

import com.jaydenxiao.common.utils.p;
import com.jaydenxiao.common.base.r;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.manager.g;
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
 * Each request reports its result through the matching UserView callback and routes b() to
 * tokenInvalid.
 */
public class UserPresenter extends r<UserView> {

    private List<String> imagePaths;

    /**
     * The profile arrives through the view's getUserInfo callback, not as a return value.
     */
    public void getUserInfo() {
        g.create(AccountApi.class).getUserInfo()
                .compose(a_4.<UserBean>bindToLife())
                .compose(com.jaydenxiao.common.baserx.b.<UserBean>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.d<UserBean>(c_3, true) {
                    @Override
                    protected void a(Disposable disposable) {
                        UserPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(UserBean userBean) {
                        UserPresenter.this.a_4.getUserInfo(userBean);
                    }

                    @Override
                    protected void b() {
                        UserPresenter.this.a_4.tokenInvalid();
                    }
                });
    }
    public void loginOut() {
        g.create(AccountApi.class).outLogin()
                .compose(a_4.<String>bindToLife())
                .compose(com.jaydenxiao.common.baserx.b.<String>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.d<String>(c_3, true) {
                    @Override
                    protected void a(Disposable disposable) {
                        UserPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(String o) {
                        UserPresenter.this.a_4.loginOutSuccess();
                    }

                    @Override
                    protected void b() {
                        UserPresenter.this.a_4.tokenInvalid();
                    }
                });
    }

    public void generateCode() {
        g.create(AccountApi.class).generateCode()
                .compose(a_4.<String>bindToLife())
                .compose(com.jaydenxiao.common.baserx.b.<String>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.d<String>(c_3, true) {
                    @Override
                    protected void a(Disposable disposable) {
                        UserPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(String o) {
                        UserPresenter.this.a_4.generateCodeSuccess();
                    }

                    @Override
                    protected void b() {
                        UserPresenter.this.a_4.tokenInvalid();
                    }
                });
    }

    /**
     * Sends one file as multipart field "file" under its own file name; the new URL reaches the
     * view through avatarUrl.
     */
    public void uploadAcatar(File file){
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        g.create(AccountApi.class).uploadAvatal(part)
                .compose(com.jaydenxiao.common.baserx.b.<CommonBean>handleFlatMap())
                .subscribe(new com.jaydenxiao.common.baserx.d<CommonBean>(c_3) {
                    @Override
                    protected void a(Disposable disposable) {
                        UserPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(CommonBean commonBean) {
                        UserPresenter.this.a_4.avatarUrl(commonBean.getAvatar_url());
                    }
                    @Override
                    protected void b() {
                        UserPresenter.this.a_4.tokenInvalid();
                    }
                });
    }

    /**
     * Starts one upload per path, all at once. type goes to the upload call; mediaType is used
     * only for the refresh afterwards.
     */
    public void uploadResource(List<String> imagePaths,int type,int mediaType) {
        this.imagePaths = imagePaths;
        // A null or empty list shows a message and sends nothing, so no refresh follows either.
        if (imagePaths == null || imagePaths.size() == 0) {
            p.showLong("错误的图片");
            return;
        }
        // The File is built twice per path, once for the body and once for the part name; both
        // point at the same path.
        for (int i = 0; i < imagePaths.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), new File(imagePaths.get(i)));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(imagePaths.get(i)).getName(), body);
            // The anonymous subscriber cannot capture the changing loop variable, so each request
            // keeps its own final copy of the index.
            final int index = i;
            g.create(AccountApi.class).uploadResource(part,type)
                    .compose(a_4.<CommonBean>bindToLife())
                    .compose(com.jaydenxiao.common.baserx.b.<CommonBean>handleFlatMap())
                    .subscribe(new com.jaydenxiao.common.baserx.d<CommonBean>(c_3, true) {
                        @Override
                        protected void a(Disposable disposable) {
                           UserPresenter.this.a(disposable);
                        }

                        // refresh the media list once the last upload has finished
                        @Override
                        protected void a(CommonBean commonBean) {
                           // Only the request with the highest index refreshes. With 3 paths that
                           // is index 2, and index 0 and 1 never trigger a refresh.
                           if (index==imagePaths.size()-1){
                               updateMediaList(mediaType);
                           }
                        }

                        @Override
                        protected void a(ApiException ex) {
                            super.a(ex);
                            // A rejected final upload also refreshes, after the parent has handled
                            // the error, so the list reflects whatever did succeed.
                            if (index==imagePaths.size()-1){
                                updateMediaList(mediaType);
                            }
                        }
                        @Override
                        protected void b() {
                            UserPresenter.this.a_4.tokenInvalid();

                        }
                    });
        }
    }

    /**
     * type is the media type the list is fetched for; uploadResource passes its mediaType here,
     * not its upload type.
     */
    public void updateMediaList(int type) {
        g.create(AccountApi.class).updateMedia(type)
                .compose(com.jaydenxiao.common.baserx.b.<List<UpdateMediaBean>>handleFlatMap())
                .compose(a_4.<List<UpdateMediaBean>>bindToLife())
                .subscribe(new com.jaydenxiao.common.baserx.d<List<UpdateMediaBean>>(c_3, true) {
                    @Override
                    protected void a(Disposable disposable) {
                        UserPresenter.this.a(disposable);
                    }
                    @Override
                    protected void a(List<UpdateMediaBean> lists) {
                       UserPresenter.this.a_4.updateMedia(lists);
                    }
                    @Override
                    protected void b() {
                        UserPresenter.this.a_4.tokenInvalid();
                    }
                });
    }
}
