/*
 * Sends the list screen's network requests: liking, applying for a date with an uploaded photo,
 * posting a comment and fetching one broadcast. Each success is reported to RadioListView. Every
 * method uses the same chain: create RadioApi through ServiceManager, apply the view's lifecycle
 * transformer, then RxHelper.handleFlatMap. It then subscribes with an ApiSubscriber that passes
 * its Disposable to addDisposable. mView and context are read at call time, so attachView and the
 * context assignment have to happen first, as the fragment's initPresenter does.
 */
package com.quavovan.liaoliaobao.module.radio.list;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each request is bound to the view's lifecycle through bindToLife. Success goes to the matching
 * view callback, and the onTokenInvalid() callback goes to tokenInvalid.
 */
public class RadioListPresenter extends BasePresenter<RadioListView> {

    public RadioListPresenter() {
    }

    /**
     * position is not sent to the server; the callback keeps it and hands it back to likeSuccess
     * so the view can update that row.
     */
    public void like(int broadcastId,int position){
        ServiceManager.create(RadioApi.class).
                broadcastsLike(broadcastId).
                compose(mView.bindToLife()).
                compose(RxHelper.handleFlatMap()).
                subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.likeSuccess(position);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
    public void datingApply(int broadcastId,String mPath) {
        // The photo becomes a multipart part named "file", with the file's own name as filename
        // and the type fixed to image/png whatever the image format. mPath has to name a local
        // file.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), new File(mPath));
        MultipartBody.Part publicationFile = MultipartBody.Part.createFormData("file", new File(mPath).getName(), photoRequestBody);
        ServiceManager.create(RadioApi.class).
                broadcastsDatingApply(broadcastId,publicationFile).
                compose(mView.bindToLife()).
                compose(RxHelper.handleFlatMap()).
                subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        // The reply carries no id or position; the view updates the row it stored
                        // when the sign-up began.
                        mView.datingApplySuccess();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    public void addBroadcaseComment(int broadcastId, String comment) {
        ServiceManager.create(RadioApi.class).
                addBroadcaseComment(broadcastId,comment).
                compose(mView.bindToLife()).
                compose(RxHelper.handleFlatMap()).
                subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        // The server's String reply is not used; success only triggers
                        // commentSuccess.
                        mView.commentSuccess();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
    public void getBroadcastInfo(int broadcastId) {
        ServiceManager.create(RadioApi.class).
                getBroadcastInfo(broadcastId).
                compose(mView.bindToLife()).compose(RxHelper.handleFlatMap()).
                map(new Function<RadioListBean, List<RadioListBean>>() {
                    @Override
                    public List<RadioListBean> apply(RadioListBean radioListBean) throws Exception {

                        // Wraps the single bean in a resizable one-element list, because radioInfo
                        // takes a List; Arrays.asList alone would give a fixed-size one.
                        return new ArrayList<>(Arrays.asList(radioListBean));
                    }
                }).subscribe(new ApiSubscriber<List<RadioListBean>>(context, true) {
            @Override
            protected void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void onSuccess(List<RadioListBean> bean) {
                mView.radioInfo(bean);
            }

            @Override
            protected void onTokenInvalid() {
                mView.tokenInvalid();
            }
        });
    }
}
