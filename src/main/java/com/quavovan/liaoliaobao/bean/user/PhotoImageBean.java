/*
 * A mutable photo record with a getter and a setter for every field, passed between components as
 * a Parcelable. The parcel constructor and writeToParcel must mirror each other exactly: six ints,
 * then three strings, then media_id. media_id goes through writeValue/readValue so that a null
 * survives the round trip. Any new field has to be added at the same position on both sides.
 */
package com.quavovan.liaoliaobao.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo shown in the photo pager; price is in cents, an empty user_media_id means not yet unlocked.
 */
public class PhotoImageBean implements Parcelable {
    private int id;
    private int user_id;
    private int is_once;
    private int price;
    private int file_size;
    private int type;
    private String resource_url;
    private String mime_type;
    /**
     * user_media_id may be null or empty; writeString and readString keep a null as null.
     */
    private String user_media_id;
    /**
     * media_id is boxed so that a missing value stays null instead of becoming 0.
     */
    private Integer media_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIs_once() {
        return is_once;
    }

    public void setIs_once(int is_once) {
        this.is_once = is_once;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public String getUser_media_id() {
        return user_media_id;
    }

    public void setUser_media_id(String user_media_id) {
        this.user_media_id = user_media_id;
    }

    public Integer getMedia_id() {
        return media_id;
    }

    public void setMedia_id(Integer media_id) {
        this.media_id = media_id;
    }

    /**
     * The no-arg constructor leaves the ints at 0, and the strings and media_id at null, ready for
     * the setters.
     */
    public PhotoImageBean() {
    }

    /**
     * The read order must match writeToParcel: id, user_id, is_once, price, file_size, type,
     * resource_url, mime_type, user_media_id, media_id. A mismatch shifts every later field.
     */
    protected PhotoImageBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        is_once = in.readInt();
        price = in.readInt();
        file_size = in.readInt();
        type = in.readInt();
        resource_url = in.readString();
        mime_type = in.readString();
        user_media_id = in.readString();
        // readValue returns null when null was written, so the cast keeps null. Integer's class
        // loader is used to resolve the boxed type.
        media_id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(is_once);
        dest.writeInt(price);
        dest.writeInt(file_size);
        dest.writeInt(type);
        dest.writeString(resource_url);
        dest.writeString(mime_type);
        dest.writeString(user_media_id);
        // writeValue writes a type tag before the value, so a null can round-trip; writeInt could
        // not do this.
        dest.writeValue(media_id);
    }

    /**
     * The framework looks up CREATOR to rebuild a PhotoImageBean from a parcel or to size an array
     * of them.
     */
    public static final Creator<PhotoImageBean> CREATOR = new Creator<PhotoImageBean>() {
        @Override
        public PhotoImageBean createFromParcel(Parcel source) {
            return new PhotoImageBean(source);
        }

        @Override
        public PhotoImageBean[] newArray(int size) {
            return new PhotoImageBean[size];
        }
    };
}
