/*
 * Holds one public string, value, parsed from JSON.
 */
package com.quavovan.liaoliaobao.bean;

public class KeyValueBean {
    public String value;
}
