package com.quavovan.liaoliaobao.module.message.system;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.api.NotificationApi;
import com.quavovan.liaoliaobao.bean.PageBean;
import com.quavovan.liaoliaobao.bean.message.MessageListBean;

import io.reactivex.disposables.Disposable;

public class SystemMessagePresenter extends BasePresenter<SystemMessageView> {
    /**
     * @param messageTypes comma-separated message types to load
     * @param type      passed back to the view to tell the result lists apart
     */
    public void getMessageList(String messageTypes, int type) {
        ServiceManager
                .create(NotificationApi.class)
                .getMessageList(messageTypes)
                .compose(mView.bindToLife())
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<PageBean<MessageListBean>>(context, false) {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(PageBean<MessageListBean> t) {
                        mView.showLatestMessage(t.getData(), type);
                    }

                    @Override
                    protected void onFinish() {
                        mView.bindToLife();
                    }
                });
    }
}
