/*
 * Builds a multipart body with two text fields and the image file, sends it through
 * AccountApi.verify, and reports back to the view. The stream is bound to the view's lifecycle and
 * unwrapped by RxHelper.handleFlatMap, and its subscription is stored with addDisposable.
 */
package com.quavovan.liaoliaobao.module.user.auth;

import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.AccountApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthApplyPresenter extends BasePresenter<AuthApplyView> {
    public AuthApplyPresenter() {
    }

    /**
     * image must be a readable file path; the fragment passes its imagePath only when it is
     * non-empty.
     */
    public void verify(String image,String alipayAccount, String alipayReal) {
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/png"),
                        new File(image) );
        MultipartBody.Part.createFormData("file", new File(image).getName(), requestFile);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(createTextPart("alipay_account", alipayAccount));
        parts.add(createTextPart("alipay_realname", alipayReal));
        // Part order is account, real name, then file.
        parts.add(createFilePart("file", new File(image)));
        ServiceManager.create(AccountApi.class)
                .verify(parts)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
            @Override
            protected void onSubscribed(Disposable d) {
                AuthApplyPresenter.this.addDisposable(d);
            }

            @Override
            protected void onSuccess(String s) {
                // The String payload is not read; any successful reply triggers the view's success
                // path.
                mView.success();
            }

            @Override
            protected void onTokenInvalid() {
                // Hands an expired-token reply to the view instead of the success path.
                mView.tokenInvalid();
            }
        });

    }

    private MultipartBody.Part createTextPart(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    /**
     * Sends the file under key with its own file name and content type multipart/form-data.
     */
    private MultipartBody.Part createFilePart(String key, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }
}
