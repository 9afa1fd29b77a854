/*
 * Loads, shows and deletes the current user's own broadcast and its comments through RadioApi,
 * handing each result to a MyRadioView. Every request follows the same chain: it is bound to the
 * view's lifecycle, unwrapped by RxHelper.handleFlatMap, and subscribed with an ApiSubscriber
 * whose Disposable is registered with the presenter. getMyRadio drives a two-step load, because a
 * successful broadcast fetch triggers getCommentList with that broadcast's id. Token expiry on any
 * request goes to mView.tokenInvalid.
 */
package com.quavovan.liaoliaobao.module.user.my_radio;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.RadioApi;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.radio.CommentBean;
import com.quavovan.liaoliaobao.bean.radio.RadioListBean;

import io.reactivex.disposables.Disposable;

public class MyRadioPresenter extends BasePresenter<MyRadioView> {

    //我的约会
    public void getMyRadio() {
        ServiceManager.create(RadioApi.class)
                .getUserBroadcastInfo()
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<RadioListBean>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        // Every request in this class registers its Disposable with the presenter
                        // this way.
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(RadioListBean o) {
                        mView.showRadio(o);
                        // The comment list needs the broadcast's id, so it is requested only after
                        // the broadcast has loaded; if the broadcast fetch fails, no comment
                        // request is made.
                        getCommentList(o.getId());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The base error handling runs first, and then the view is told through
                        // notDate; this is the only request here that overrides onError.
                        super.onError(ex);
                        mView.notDate();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    /**
     * This can also be called directly with any broadcast id. Its errors get only the
     * ApiSubscriber default handling, with no view callback.
     */
    public void getCommentList(int id) {
        ServiceManager.create(RadioApi.class)
                .getbroadcaseCommentList(id)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<PageBean<CommentBean>>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PageBean<CommentBean> o) {
                        // Only the page's data list is passed on, and the rest of the PageBean is
                        // dropped.
                        mView.showCommentList(o.getData());
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    //删除约会
    public void delRadio() {
        // No id is sent. On success the view is only told that the delete succeeded, and nothing
        // is reloaded.
        ServiceManager.create(RadioApi.class)
                .delBroadcast()
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String o) {
                        mView.delRadioSuccess();
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }

    //留言板
    public void delComment(Integer id, int position) {
        ServiceManager.create(RadioApi.class)
                .delComment(id)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<String>(context, true) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String o) {
                        // The adapter position is never sent to the server; it is only carried
                        // through to delCommentSuccess so the view knows which row the deleted
                        // comment was.
                        mView.delCommentSuccess(position);
                    }

                    @Override
                    protected void onTokenInvalid() {
                        mView.tokenInvalid();
                    }
                });
    }
}
