/*
 * Holds two social-account strings (qq, wechat) and an int hide_social_account flag as a
 * Parcelable, so they can travel inside an Intent or Bundle. The write and read methods transfer
 * the fields in one matching order.
 */
package com.quavovan.liaoliaobao.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendContactBean implements Parcelable {

    private String qq;
    private String wechat;
    private int hide_social_account;


    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getHide_social_account() {
        return hide_social_account;
    }

    public void setHide_social_account(int hide_social_account) {
        this.hide_social_account = hide_social_account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings are written, then one int. The Parcel constructor reads them back in exactly
        // this order, so reordering only one side would swap qq and wechat or misread the int.
        dest.writeString(this.qq);
        dest.writeString(this.wechat);
        dest.writeInt(this.hide_social_account);
    }

    public FriendContactBean() {
    }

    /**
     * The Parcel carries no field names and is read sequentially, so this order must match
     * writeToParcel.
     */
    protected FriendContactBean(Parcel in) {
        this.qq = in.readString();
        this.wechat = in.readString();
        this.hide_social_account = in.readInt();
    }

    /**
     * Framework hook that recreates beans from a Parcel and sizes arrays of them.
     */
    public static final Parcelable.Creator<FriendContactBean> CREATOR = new Parcelable.Creator<FriendContactBean>() {
        @Override
        public FriendContactBean createFromParcel(Parcel source) {
            return new FriendContactBean(source);
        }

        @Override
        public FriendContactBean[] newArray(int size) {
            return new FriendContactBean[size];
        }
    };
}
