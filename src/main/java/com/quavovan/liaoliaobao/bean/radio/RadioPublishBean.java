/*
 * Holds one broadcast type's id, title and icon resource, set once through the constructor and
 * never changed afterwards. It can be passed between Android components as a Parcelable. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them: int,
 * string, int. CREATOR rebuilds instances from a parcel.
 */
package com.quavovan.liaoliaobao.bean.radio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A broadcast type offered for publishing: id, title and its icon resource.
 */
public class RadioPublishBean implements Parcelable {
    private int id;
    private String title;
    private int iconRes;

    public RadioPublishBean(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }

    /**
     * Reads id, title and iconRes in exactly the order writeToParcel writes them. Reordering
     * either side would misalign the parcel, so a string would be read from an int slot.
     */
    protected RadioPublishBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        iconRes = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(iconRes);
    }

    /**
     * Android finds this public static field named CREATOR to unmarshal the class, so the name
     * must stay as it is.
     */
    public static final Creator<RadioPublishBean> CREATOR = new Creator<RadioPublishBean>() {
        @Override
        public RadioPublishBean createFromParcel(Parcel source) {
            return new RadioPublishBean(source);
        }

        @Override
        public RadioPublishBean[] newArray(int size) {
            return new RadioPublishBean[size];
        }
    };
}
