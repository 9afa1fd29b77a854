/*
 * Holds the login result: token fields, easemob credentials and a few profile values. Only gender,
 * invite_code and vip_ended_at have setters, so these three are the only fields that can change
 * locally. The token and easemob fields can only be read.
 */
package com.quavovan.liaoliaobao.bean.user;

public class LoginBean {
    private int gender;
    private String invite_code;
    /**
     * vip_ended_at is kept as a raw string, not as a parsed date.
     */
    private String vip_ended_at;
    private String token_type;
    private String access_token;
    /**
     * The easemob id and password are plain strings that can only be read through getters.
     */
    private String easemob_id;
    private String easemob_password;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getVip_ended_at() {
        return vip_ended_at;
    }

    public void setVip_ended_at(String vip_ended_at) {
        this.vip_ended_at = vip_ended_at;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getEasemob_id() {
        return easemob_id;
    }

    public String getEasemob_password() {
        return easemob_password;
    }
}
