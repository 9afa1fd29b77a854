/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.quavovan.liaoliaobao.bean.radio;

public class RadioBean {
}
