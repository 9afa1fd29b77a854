/*
 * Gson fills this broadcast row. like_count, is_apply and is_like are the only fields with
 * setters, so the row can take a like or an application in place. Its images are nested
 * BroadcaseResources, and each one can carry the screen bounds of its thumbnail.
 */
package com.quavovan.liaoliaobao.bean.radio;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

/**
 * A broadcast; dating_types and dating_hopes are comma-joined ids, a non-empty is_apply / is_like means done.
 */
public class RadioListBean {
    private int id;
    private int user_id;
    private String nickname;
    private String avatar;
    private String created_at;
    private String dating_time_str;
    private String text;
    private int like_count;
    private int gender;
    /**
     * Splitting on commas gives the ids, for example "1,3" gives ids 1 and 3.
     */
    private String dating_types;
    private String dating_hopes;
    /**
     * A null or empty string means the user has not applied.
     */
    private String is_apply;
    private String is_like;
    private int open_comment;
    /**
     * Public as well as exposed through getComments, so callers may replace the list directly.
     */
    public List<CommentBean> comments;
    /**
     * Gson leaves this null when the row has no "broadcastResources" key.
     */
    private List<BroadcaseResources> broadcastResources;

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

    public String getCreated_at() {
        return created_at;
    }

    public String getDating_time_str() {
        return dating_time_str;
    }

    public String getText() {
        return text;
    }

    public int getLike_count() {
        return like_count;
    }

    /**
     * Lets a like update the shown count without reloading the row.
     */
    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getGender() {
        return gender;
    }

    public String getDating_types() {
        return dating_types;
    }

    public String getDating_hopes() {
        return dating_hopes;
    }

    public String getIs_apply() {
        return is_apply;
    }

    /**
     * Setting a non-empty string marks the row as applied.
     */
    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getIs_like() {
        return is_like;
    }

    /**
     * Setting a non-empty string marks the row as liked.
     */
    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public int getOpen_comment() {
        return open_comment;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public List<BroadcaseResources> getBroadcastResources() {
        return broadcastResources;
    }

    /**
     * An image of a broadcast; url is a full address. Parcelable because the preview gets the list through an Intent.
     */
    public static class BroadcaseResources implements IThumbViewInfo {
        private String url;
        /**
         * transient, so Gson neither reads nor writes it; it is set only through setmBounds or
         * unparceling, and stays null until then.
         */
        private transient Rect mBounds;

        /**
         * The no-arg constructor that Gson uses to create instances.
         */
        public BroadcaseResources() {
        }

        /**
         * The read order here (url, then mBounds) must match writeToParcel.
         */
        protected BroadcaseResources(Parcel in) {
            url = in.readString();
            mBounds = in.readParcelable(Rect.class.getClassLoader());
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Rect getBounds() {
            return mBounds;
        }

        /**
         * Holds the thumbnail's screen bounds; getBounds returns null until this is set.
         */
        public void setmBounds(Rect mBounds) {
            this.mBounds = mBounds;
        }

        @Override
        public String getVideoUrl() {
            // Always null: the resource is an image.
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeParcelable(mBounds, flags);
        }

        /**
         * The unparceling code looks up this public static CREATOR to rebuild instances and typed
         * arrays.
         */
        public static final Creator<BroadcaseResources> CREATOR = new Creator<BroadcaseResources>() {
            @Override
            public BroadcaseResources createFromParcel(Parcel source) {
                return new BroadcaseResources(source);
            }

            @Override
            public BroadcaseResources[] newArray(int size) {
                return new BroadcaseResources[size];
            }
        };
    }
}
