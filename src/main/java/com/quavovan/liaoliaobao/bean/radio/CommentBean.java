/*
 * A single comment: its id, the commenter's nickname and the text, all filled by Gson.
 */
package com.quavovan.liaoliaobao.bean.radio;

public class CommentBean {
    private int id;
    private String nickname;
    private String text;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }
}
