/*
 * Carries an avatar URL and an invite code as an Android Parcelable, so the pair can be passed
 * between components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.quavovan.liaoliaobao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonBean implements Parcelable {

    private String avatar_url;
    private String invite_code;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as avatar_url then invite_code. The Parcel constructor reads them
        // back in this same order, so a change here must be mirrored there.
        dest.writeString(this.avatar_url);
        dest.writeString(this.invite_code);
    }

    public CommonBean() {
    }

    protected CommonBean(Parcel in) {
        this.avatar_url = in.readString();
        this.invite_code = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<CommonBean> CREATOR = new Creator<CommonBean>() {
        @Override
        public CommonBean createFromParcel(Parcel source) {
            return new CommonBean(source);
        }

        @Override
        public CommonBean[] newArray(int size) {
            return new CommonBean[size];
        }
    };
}
