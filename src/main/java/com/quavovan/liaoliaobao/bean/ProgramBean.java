/*
 * An id and name pair filled by Gson; it has no setters.
 */
package com.quavovan.liaoliaobao.bean;

public class ProgramBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
