/*
 * A read-only key/value pair of strings, with no setters or constructor.
 */
package com.quavovan.liaoliaobao.bean.user;

public class VipBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
