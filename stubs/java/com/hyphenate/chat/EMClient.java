/* Stand-in for the Hyphenate chat SDK (not served here): local login; there is no chat server, so what was
 * sent to an account meanwhile arrives when it logs in. */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;
    /** The HMS push token handed on for this device, as the chat server would register it. */
    private volatile String hmsPushToken;

    public static EMClient getInstance() {
        return instance;
    }

    /** Starts the SDK for this process: the store lives in memory, so it starts empty, with no one logged in
     * and no push token. */
    public void init(Context context, EMOptions options) {
        chatManager = new EMChatManager();
        currentUser = null;
        hmsPushToken = null;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(EMError.INVALID_USER_NAME, "username is empty");
            return;
        }
        currentUser = username;
        callback.onSuccess();
        chatManager.deliver();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** No push server here: the token is kept, nothing is pushed with it. */
    public void sendHMSPushTokenToServer(String token) {
        hmsPushToken = token;
    }
}
