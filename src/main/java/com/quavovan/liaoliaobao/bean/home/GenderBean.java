/*
 * Gson fills the fields. favorite, city_id, birth_at, hide_location, updated_at and distance are
 * public, so callers can read or overwrite them directly. The rest are private and exposed only
 * through getters.
 */
package com.quavovan.liaoliaobao.bean.home;

/**
 * A user row of the home lists and favourites; distance is in metres, birth_at "yyyy-MM-dd HH:mm:ss".
 */
public class GenderBean {
    /**
     * Public and writable, so a screen can change the stored value in place without refetching.
     */
    public int favorite;
    public int city_id;
    public String birth_at;
    public int hide_location;
    public String updated_at;
    /**
     * An int number of metres: 1500 means 1.5 km.
     */
    public int distance;
    private int id;
    private String avatar;
    private String nickname;
    private String verified_at;
    private int gender;
    private int career_id;
    private int favoriteable_id;

    public int getFavorite() {
        return favorite;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVerified_at() {
        return verified_at;
    }

    public int getGender() {
        return gender;
    }

    public int getCareer_id() {
        return career_id;
    }

    public int getFavoriteable_id() {
        return favoriteable_id;
    }
}
