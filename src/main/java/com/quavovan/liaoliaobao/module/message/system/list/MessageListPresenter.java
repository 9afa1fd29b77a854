/*
 * Sends friend-application acceptances for the message list and reports each success back to the
 * view with the row position.
 */
package com.quavovan.liaoliaobao.module.message.system.list;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.NotificationApi;

import io.reactivex.disposables.Disposable;

public class MessageListPresenter extends BasePresenter<MessageListView> {
    /**
     * 同意添加好友申请
     */
     public void  passApply(String fromUserId,String notificationId,Integer pos) {
         // The request passes through handleFlatMap and then the view's bindToLife, and its
         // disposable is registered with the presenter.
         ServiceManager.create(NotificationApi.class).passAppLy(fromUserId,notificationId)
                 .compose(RxHelper.handleFlatMap()).compose(mView.bindToLife()).subscribe(new ApiSubscriber<String>(context,true) {
             @Override
             protected void onSubscribed(Disposable disposable) {
                 addDisposable(disposable);
             }

             @Override
             protected void onSuccess(String s) {
                 // Only success reaches the view, with the adapter position captured at click
                 // time; onFinish does nothing.
                 mView.passApplySuccess(pos);
             }

             @Override
             protected void onFinish() {

             }
         });
    }

}
