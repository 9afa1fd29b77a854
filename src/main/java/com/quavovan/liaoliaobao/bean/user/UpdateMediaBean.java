/*
 * A read-only media record with id, is_once, price, file_size, type, resource_url and mime_type.
 * These are PhotoImageBean's fields without user_id, user_media_id and media_id. There are no
 * setters, so values stay at null or 0 unless filled in by reflection.
 */
package com.quavovan.liaoliaobao.bean.user;

public class UpdateMediaBean {
    private int id;
    private int is_once;
    private int price;
    private int file_size;
    private int type;
    private String resource_url;
    private String mime_type;

    public int getId() {
        return id;
    }

    public int getIs_once() {
        return is_once;
    }

    public int getPrice() {
        return price;
    }

    public int getFile_size() {
        return file_size;
    }

    public int getType() {
        return type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getMime_type() {
        return mime_type;
    }
}
