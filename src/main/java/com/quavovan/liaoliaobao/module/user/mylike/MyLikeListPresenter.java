package com.quavovan.liaoliaobao.module.user.mylike;

import com.jaydenxiao.common.base.r;
import com.jaydenxiao.common.manager.g;
import com.quavovan.liaoliaobao.api.UserApi;

public class MyLikeListPresenter extends r<MyLikeListView> {
    /**
     * Sends the follow request with the given type. On success the view gets back the same
     * position the caller passed in.
     */
    public void follow(Integer followUserId, Integer followType, final Integer position) {

        g.create(UserApi.class)
                .follow(followUserId, followType)
                .compose(com.jaydenxiao.common.baserx.b.handleFlatMap())
                .compose(a_4.bindToLife())
                .subscribe(new com.jaydenxiao.common.baserx.d<String>(c_3,false) {

                    @Override
                    protected void a(io.reactivex.disposables.b disposable) {
                        MyLikeListPresenter.this.a(disposable);
                    }

                    @Override
                    protected void a(String nullBean) {
                        MyLikeListPresenter.this.a_4.followSuccess(position);
                    }

                    @Override
                    protected void b() {

                    }
                });
    }
}
