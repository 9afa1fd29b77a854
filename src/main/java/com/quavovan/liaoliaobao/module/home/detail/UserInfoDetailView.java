/*
 * Callbacks that the presenter calls with each request's outcome; the screen that implements them
 * renders the data or reacts to a success or an expired token.
 */
package com.quavovan.liaoliaobao.module.home.detail;

import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.baserx.ApiException;
import com.quavovan.liaoliaobao.bean.PayBean;
import com.quavovan.liaoliaobao.bean.home.CheckNumberOfViewBean;
import com.quavovan.liaoliaobao.bean.home.FriendContactBean;
import com.quavovan.liaoliaobao.bean.user.UserInfoBean;

public interface UserInfoDetailView extends BaseView {
    void showFriendInfo(UserInfoBean userInfoBean);

    void setFriendContact(FriendContactBean friendContactBean);

    /**
     * Called for every getFriendInfo failure, but only for getFriendContact failures whose message
     * contains the marker text.
     */
    void error(ApiException e);

    void getCheckNumberOfViewBean(CheckNumberOfViewBean checkNumberOfViewBean);

    /**
     * Receives the results of both contactPay and albumPay.
     */
    void pay(PayBean payBean);

    void followSuccess();

    void biddenSuccess();

    void applyViewUserInfoSuccess();
}
