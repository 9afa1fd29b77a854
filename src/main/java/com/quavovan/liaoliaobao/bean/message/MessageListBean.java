/*
 * The notification row wraps a nested Data, and Data wraps an optional Meta. Gson fills all three,
 * and only flag can change after parsing.
 */
package com.quavovan.liaoliaobao.bean.message;

/**
 * A notification row; meta is null when the notice carries no image.
 */
public class MessageListBean {
    private String created_at;
    private String n_id;
    /**
     * Gson leaves this null when the row has no "data" key.
     */
    private Data data;

    public String getCreated_at() {
        return created_at;
    }

    public String getN_id() {
        return n_id;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String body;
        private String content;
        private String from_user_avatar;
        private int from_user_id;
        /**
         * flag is the one field in Data with a setter.
         */
        private int flag;
        private int is_agree;
        private Meta meta;

        public String getBody() {
            return body;
        }

        public String getContent() {
            return content;
        }

        public String getFrom_user_avatar() {
            return from_user_avatar;
        }

        public int getFrom_user_id() {
            return from_user_id;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getIs_agree() {
            return is_agree;
        }

        public Meta getMeta() {
            return meta;
        }
    }

    /**
     * Holds only the image of a notice.
     */
    public static class Meta {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
