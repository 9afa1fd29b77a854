/*
 * A read-only pair of a value and its creation-time string; no code here sets either field.
 */
package com.quavovan.liaoliaobao.bean.user;

public class CodeBean {
    private String created_at;
    private String value;

    public String getCreated_at() {
        return created_at;
    }

    public String getValue() {
        return value;
    }
}
