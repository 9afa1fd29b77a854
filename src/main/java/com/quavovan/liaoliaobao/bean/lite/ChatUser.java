package com.quavovan.liaoliaobao.bean.lite;

import org.litepal.crud.LitePalSupport;

/**
 * A chat partner's name and avatar (full URL), kept locally for the chat screens.
 */
public class ChatUser extends LitePalSupport {
    private int userId;
    private String nickName;
    private String avatar;

    public ChatUser() {
    }

    /**
     * Stores the row at once, replacing the one with the same userId.
     */
    public ChatUser(int userId, String nickName, String avatar) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        saveOrUpdate("userId = ?", String.valueOf(userId));
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
