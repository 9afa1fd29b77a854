/*
 * Persists the user profile and the login record as JSON strings through SpUtils, each under its
 * own key, using Gson in both directions. When nothing has been saved, the get methods return a
 * new empty bean rather than null. Each save serialises the whole bean and replaces the previous
 * string.
 */
package com.quavovan.liaoliaobao.constant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavovan.liaoliaobao.bean.user.LoginBean;
import com.quavovan.liaoliaobao.bean.user.UserBean;

/**
 * 功能:用户信息缓存数据类
 */
public class UserCache {

    public static final String USER_INFO_KEY = "userInfo";
    //登录信息
    public static final String LOGIN_BEAN_KEY = "login_bean";

    /**
     * 获取用户信息
     */
    public static UserBean getUserInfo() {
        // Missing or empty data falls through to a new UserBean. Stored text is parsed again on
        // every call, so each call returns a separate object, and edits to it persist only once
        // passed to saveUserInfo.
        String userInfo = com.jaydenxiao.common.prefs.SpUtils.getString(USER_INFO_KEY, "");
        if (!TextUtils.isEmpty(userInfo)) {
            return new Gson().fromJson(userInfo, UserBean.class);
        } else {
            return new UserBean();
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserBean userBean) {
        // A null argument is ignored, which leaves the previously saved JSON in place rather than
        // clearing it.
        if (userBean == null) {
            return;
        }
        com.jaydenxiao.common.prefs.SpUtils.saveString(USER_INFO_KEY, new Gson().toJson(userBean));
    }

    /**
     * 获取登录信息
     */
    public static LoginBean getLoginBean() {
        String loginBean = com.jaydenxiao.common.prefs.SpUtils.getString(LOGIN_BEAN_KEY, "");
        if (!TextUtils.isEmpty(loginBean)) {
            return new Gson().fromJson(loginBean, LoginBean.class);
        } else {
            return new LoginBean();
        }
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginBean(LoginBean loginBean) {
        // Same null guard: passing null keeps the old login record.
        if (loginBean == null) {
            return;
        }
        com.jaydenxiao.common.prefs.SpUtils.saveString(LOGIN_BEAN_KEY, new Gson().toJson(loginBean));
    }


}
