/*
 * A sign-up record that also serves as an image-preview item. getUrl builds the full image
 * address, getBounds returns the thumbnail rectangle stored by setmBounds, and getVideoUrl always
 * returns null. The parcel constructor and writeToParcel handle the same seven data fields in the
 * same order, followed by mBounds. Apart from mBounds, is_chosen is the only field with a setter.
 */
package com.quavovan.liaoliaobao.bean.user;

import android.graphics.Rect;
import android.os.Parcel;

import com.jaydenxiao.common.config.BaseUrlConfig;
import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * A sign-up to one of my broadcasts; img is a path under ossBaseUrl, previewed as a single image.
 */
public class RadioRegisterListBean implements IThumbViewInfo {
    private int id;
    private int user_id;
    private String nickname;
    private String avatar;
    private String img;
    private String created_at;
    /**
     * is_chosen is the one data field with a setter, so it alone can be updated after loading.
     */
    private int is_chosen;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImg() {
        return img;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_chosen() {
        return is_chosen;
    }

    public void setIs_chosen(int is_chosen) {
        this.is_chosen = is_chosen;
    }
    /**
     * transient keeps mBounds out of Java serialization, but writeToParcel still writes it.
     */
    private transient Rect mBounds;

    public RadioRegisterListBean() {
    }

    /**
     * Reads the fields in writeToParcel's order, ending with mBounds through readParcelable, which
     * gives null if null was written.
     */
    protected RadioRegisterListBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        img = in.readString();
        created_at = in.readString();
        is_chosen = in.readInt();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    /**
     * Store the on-screen thumbnail rectangle here before the preview reads it through getBounds.
     */
    public void setmBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    @Override
    public String getUrl() {
        // Plain string concatenation: with ossBaseUrl "B" and img "p/x.jpg" the result is
        // "Bp/x.jpg". No separator is added.
        return BaseUrlConfig.ossBaseUrl + img;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getVideoUrl() {
        // Always null, so the item has no video.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(img);
        dest.writeString(created_at);
        dest.writeInt(is_chosen);
        // writeParcelable writes a null marker when mBounds is null, and readParcelable gives that
        // null back.
        dest.writeParcelable(mBounds, flags);
    }

    public static final Creator<RadioRegisterListBean> CREATOR = new Creator<RadioRegisterListBean>() {
        @Override
        public RadioRegisterListBean createFromParcel(Parcel source) {
            return new RadioRegisterListBean(source);
        }

        @Override
        public RadioRegisterListBean[] newArray(int size) {
            return new RadioRegisterListBean[size];
        }
    };
}
