/*
 * Public-field holder for a command message's text, title, image, flag and friend data.
 */
package com.quavovan.liaoliaobao.bean;

public class EMCmdMessageBean {

    public String msg;
    public String title;
    public String image;
    public int flag;
    public String friend_id;
    public String friend_avatar;
}
