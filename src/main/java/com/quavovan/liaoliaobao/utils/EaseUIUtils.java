/*
 * Wraps chat client login and logout in static calls.
 */
package com.quavovan.liaoliaobao.utils;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class EaseUIUtils {

    public static void login(String name, String password) {
        // Login is asynchronous and gives the caller no result; on success groups and
        // conversations are loaded into the client, and a failure is only logged.
        EMClient.getInstance().login(name, password, new EMCallBack() {// 回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * 登出
     */
    public static void loginOut() {
        // The true argument is the SDK's unbind-token flag.
        EMClient.getInstance().logout(true);
    }
}
