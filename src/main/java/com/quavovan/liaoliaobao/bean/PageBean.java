package com.quavovan.liaoliaobao.bean;

import java.util.List;

/**
 * One page of a paged list: current_page 1 is the first page.
 */
public class PageBean<T> {
    private int current_page;
    private List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<T> getData() {
        return data;
    }
}
