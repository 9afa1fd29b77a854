/*
 * url comes from the constructor, and bounds stays null until setBounds. Both fields pass through
 * a Parcel, with writeToParcel and the Parcel constructor using the same order.
 */
package com.quavovan.liaoliaobao.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * A single image for the preview screen: a full URL and the thumbnail's screen bounds.
 */
public class ImageBean implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    public ImageBean(String url) {
        this.url = url;
    }

    /**
     * The read order here (url, then bounds) must match the write order in writeToParcel. Changing
     * one side without the other garbles the data.
     */
    protected ImageBean(Parcel in) {
        url = in.readString();
        // Rect is a framework class, so its own class loader is the one that can rebuild it.
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        // Until this is called, getBounds returns null.
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        // Always null: the entry is an image, not a video.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    /**
     * The unparceling code looks up this public static CREATOR to rebuild instances; newArray lets
     * typed arrays be created.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
