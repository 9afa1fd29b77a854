/*
 * Holds the signed-in user's profile, read through getters. Only gender, vip_ended_at, verified_at
 * and invite_code have setters, so these four can change locally. Three nested types hold list
 * entries: province/city pairs, dating type ids and dating hope ids. The list getters return the
 * stored list itself, which is null if it was never set.
 */
package com.quavovan.liaoliaobao.bean.user;

import java.util.List;

/**
 * The signed-in user (users/userInfo); cash is in cents, dates are "yyyy-MM-dd HH:mm:ss".
 */
public class UserBean {
    private int id;
    private int gender;
    private String nickname;
    private String avatar;
    /**
     * vip_ended_at is a raw date string; comparing it with the current time means parsing it
     * first.
     */
    private String vip_ended_at;
    private String verified_at;
    private String invite_code;
    private int in_certification;
    private int privacy_status;
    /**
     * As an int, cash holds at most 2147483647, which is 21474836.47 in whole units; 1250 means
     * 12.50.
     */
    private int cash;
    private int history_visitors;
    private String birth_at;
    private int career_id;
    private int province_id;
    private int city_id;
    /**
     * regions holds province/city pairs, kept apart from the single province_id and city_id fields
     * above.
     */
    private List<RegionsBean> regions;
    private List<UserDatingTypesBean> user_dating_types;
    private List<UserDatingHopesBean> user_dating_hopes;
    private String wechat;
    private String qq;
    /**
     * height and weight are strings, so any units or formatting arrive as they are.
     */
    private String height;
    private String weight;
    private String intro;
    private String alipay_account;
    private String created_at;

    public int getId() {
        return id;
    }

    public int getGender() {
        return gender;
    }

    /**
     * A setter, so the cached gender can be changed locally without reloading the whole profile.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVip_ended_at() {
        return vip_ended_at;
    }

    public void setVip_ended_at(String vip_ended_at) {
        this.vip_ended_at = vip_ended_at;
    }

    public String getVerified_at() {
        return verified_at;
    }

    public void setVerified_at(String verified_at) {
        this.verified_at = verified_at;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIn_certification() {
        return in_certification;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public int getCash() {
        return cash;
    }

    public int getHistory_visitors() {
        return history_visitors;
    }

    public String getBirth_at() {
        return birth_at;
    }

    public int getCareer_id() {
        return career_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public List<UserDatingTypesBean> getUser_dating_types() {
        return user_dating_types;
    }

    public List<UserDatingHopesBean> getUser_dating_hopes() {
        return user_dating_hopes;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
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

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * A region entry with both a province and a city, unlike UserInfoBean.RegionsBean, which has a
     * city only.
     */
    public static class RegionsBean {
        private int province_id;
        private int city_id;

        public int getProvince_id() {
            return province_id;
        }

        public int getCity_id() {
            return city_id;
        }
    }

    /**
     * Wraps one dating type id. user_dating_types is a list of these wrappers, not of bare ints.
     */
    public static class UserDatingTypesBean {
        private int dating_type_id;

        public int getDating_type_id() {
            return dating_type_id;
        }
    }

    /**
     * Wraps one dating hope id. It is a separate type from UserInfoBean.UserDatingHopesBean even
     * though the two have the same shape.
     */
    public static class UserDatingHopesBean {
        private int dating_hope_id;

        public int getDating_hope_id() {
            return dating_hope_id;
        }
    }
}
