package com.quavovan.liaoliaobao.module.radio.list;

import com.jaydenxiao.common.base.r;
import com.jaydenxiao.common.baserx.b;
import com.jaydenxiao.common.baserx.d;
import com.jaydenxiao.common.manager.g;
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
 * view callback, and the b() callback goes to tokenInvalid.
 */
public class RadioListPresenter extends r<RadioListView> {

    public RadioListPresenter() {
    }

    /**
     * position is passed back unchanged so the view updates that row.
     */
    public void like(int broadcastId,int position){
        g.create(RadioApi.class).
                broadcastsLike(broadcastId).
                compose(a_4.bindToLife()).
                compose(b.handleFlatMap()).
                subscribe(new d<String>(c_3, true) {
                    @Override
                    protected void a(Disposable disposable) {
                        RadioListPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(String bean) {
                        RadioListPresenter.this.a_4.likeSuccess(position);
                    }

                    @Override
                    protected void b() {
                        RadioListPresenter.this.a_4.tokenInvalid();
                    }
                });
    }
    public void datingApply(int broadcastId,String mPath) {
        // The file at mPath is always sent as image/png, whatever its real format. It goes in form
        // field "file" under its own file name.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), new File(mPath));
        MultipartBody.Part publicationFile = MultipartBody.Part.createFormData("file", new File(mPath).getName(), photoRequestBody);
        g.create(RadioApi.class).
                broadcastsDatingApply(broadcastId,publicationFile).
                compose(a_4.bindToLife()).
                compose(b.handleFlatMap()).
                subscribe(new d<String>(c_3, true) {
                    @Override
                    protected void a(Disposable disposable) {
                        RadioListPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(String bean) {
                        RadioListPresenter.this.a_4.datingApplySuccess();
                    }

                    @Override
                    protected void b() {
                        RadioListPresenter.this.a_4.tokenInvalid();
                    }
                });
    }

    public void addBroadcaseComment(int broadcastId, String comment) {
        g.create(RadioApi.class).
                addBroadcaseComment(broadcastId,comment).
                compose(a_4.bindToLife()).
                compose(b.handleFlatMap()).
                subscribe(new d<String>(c_3, true) {
                    @Override
                    protected void a(Disposable disposable) {
                        RadioListPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(String bean) {
                        RadioListPresenter.this.a_4.commentSuccess();
                    }

                    @Override
                    protected void b() {
                        RadioListPresenter.this.a_4.tokenInvalid();
                    }
                });
    }
    /**
     * The single broadcast is wrapped in a list so the view gets the same shape as a list result.
     */
    public void getBroadcastInfo(int broadcastId) {
        g.create(RadioApi.class).
                getBroadcastInfo(broadcastId).
                compose(a_4.bindToLife()).compose(b.handleFlatMap()).
                map(new Function<RadioListBean, List<RadioListBean>>() {
                    @Override
                    public List<RadioListBean> apply(RadioListBean radioListBean) throws Exception {

                        // Copying the fixed-size Arrays.asList result into an ArrayList gives a
                        // list that can grow or shrink.
                        return new ArrayList<>(Arrays.asList(radioListBean));
                    }
                }).subscribe(new d<List<RadioListBean>>(c_3, true) {
            @Override
            protected void a(Disposable disposable) {
                RadioListPresenter.this.a(disposable);
            }

            @Override
            protected void a(List<RadioListBean> bean) {
                RadioListPresenter.this.a_4.radioInfo(bean);
            }

            @Override
            protected void b() {
                RadioListPresenter.this.a_4.tokenInvalid();
            }
        });
    }
}
