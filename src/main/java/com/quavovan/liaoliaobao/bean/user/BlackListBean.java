/*
 * Holds a blocked user's profile fields together with friend_id. Nothing in this class assigns a
 * field, so each getter returns null or 0 unless the fields are filled in by reflection.
 */
package com.quavovan.liaoliaobao.bean.user;

public class BlackListBean {
    private String nickname;
    private String avatar;
    private String verified_at;
    private String updated_at;
    private int distance;
    private int career_id;
    private String birth_at;
    private int city_id;
    /**
     * friend_id is a String, unlike the int ids elsewhere in this class.
     */
    private String friend_id;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVerified_at() {
        return verified_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getDistance() {
        return distance;
    }

    public int getCareer_id() {
        return career_id;
    }

    public String getBirth_at() {
        return birth_at;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getFriend_id() {
        return friend_id;
    }
}
