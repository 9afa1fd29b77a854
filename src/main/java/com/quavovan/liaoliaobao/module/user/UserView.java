/*
 * Callbacks through which UserPresenter delivers results to the user screen: the profile, a media
 * list, an uploaded avatar's URL, and plain success signals for logout and code generation.
 */
package com.quavovan.liaoliaobao.module.user;

import com.jaydenxiao.common.base.BaseView;
import com.quavovan.liaoliaobao.bean.user.UpdateMediaBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;

import java.util.List;

public interface UserView extends BaseView {
    /**
     * Receives the loaded profile.
     */
    void showUserInfo(UserBean userBean);

    void generateCodeSuccess();

    void loginOutSuccess();

    void updateMedia(List<UpdateMediaBean> updateMediaBean);

    void avatarUrl(String url);
}
