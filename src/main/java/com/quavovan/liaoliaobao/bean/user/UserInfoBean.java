/*
 * Holds another user's profile, read through getters. Nested types describe that user's medias,
 * regions with a city only, dating hopes and dating types. me_like is the only field with a
 * setter, so it is the one value changed locally. hasBroadcast is boxed and stays null when
 * absent, while the int flags default to 0.
 */
package com.quavovan.liaoliaobao.bean.user;

import java.util.List;

/**
 * Another user's profile (users/friendInfo); prices are in cents, hasBroadcast is a broadcast id.
 */
public class UserInfoBean {
    private int id;
    private String nickname;
    private String avatar;
    private String height;
    private String weight;
    private String intro;
    /**
     * Each entry carries the media fields of PhotoImageBean except id and user_id.
     */
    private List<UserMedias> user_medias;
    private int me_like;
    private String birth_at;
    private int gender;
    private String vip_ended_at;
    private int career_id;
    private List<RegionsBean> regions;
    private int city_id;
    private List<UserDatingHopesBean> user_dating_hopes;
    private List<UserDatingTypesBean> user_dating_types;
    private int privacy_status;
    private int is_view_album;
    /**
     * An int of cents, so 500 means 5.00.
     */
    private int view_album_price;
    private int is_view_contact;
    /**
     * Boxed so it can be null. Unboxing it into an int when it is absent throws a
     * NullPointerException.
     */
    private Integer hasBroadcast;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getIntro() {
        return intro;
    }

    public List<UserMedias> getUser_medias() {
        return user_medias;
    }

    public int getMe_like() {
        return me_like;
    }

    /**
     * me_like is the only mutable field, letting the like state change without a fresh profile.
     */
    public void setMe_like(int me_like) {
        this.me_like = me_like;
    }

    public String getBirth_at() {
        return birth_at;
    }

    public int getGender() {
        return gender;
    }

    public String getVip_ended_at() {
        return vip_ended_at;
    }

    public int getCareer_id() {
        return career_id;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public int getCity_id() {
        return city_id;
    }

    public List<UserDatingHopesBean> getUser_dating_hopes() {
        return user_dating_hopes;
    }

    public List<UserDatingTypesBean> getUser_dating_types() {
        return user_dating_types;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public int getIs_view_album() {
        return is_view_album;
    }

    public int getView_album_price() {
        return view_album_price;
    }

    public int getIs_view_contact() {
        return is_view_contact;
    }

    public Integer getHasBroadcast() {
        return hasBroadcast;
    }

    /**
     * The per-media fields: price is an int, and media_id is boxed so that it can be null.
     */
    public static class UserMedias {
        private String resource_url;
        private int price;
        private String user_media_id;
        private int is_once;
        private int file_size;
        /**
         * Boxed, so a media without an id gives null rather than 0.
         */
        private Integer media_id;
        private int type;
        private String mime_type;

        public String getResource_url() {
            return resource_url;
        }

        public int getPrice() {
            return price;
        }

        public String getUser_media_id() {
            return user_media_id;
        }

        public int getIs_once() {
            return is_once;
        }

        public int getFile_size() {
            return file_size;
        }

        public Integer getMedia_id() {
            return media_id;
        }

        public int getType() {
            return type;
        }

        public String getMime_type() {
            return mime_type;
        }
    }

    /**
     * Holds a city only, with no province, unlike UserBean.RegionsBean.
     */
    public static class RegionsBean {
        private int city_id;

        public int getCity_id() {
            return city_id;
        }
    }

    /**
     * Same shape as UserBean.UserDatingHopesBean but a distinct type, so the two cannot be
     * assigned to each other.
     */
    public static class UserDatingHopesBean {
        private int dating_hope_id;

        public int getDating_hope_id() {
            return dating_hope_id;
        }
    }

    /**
     * Likewise distinct from UserBean.UserDatingTypesBean even though both wrap one
     * dating_type_id.
     */
    public static class UserDatingTypesBean {
        private int dating_type_id;

        public int getDating_type_id() {
            return dating_type_id;
        }
    }
}
