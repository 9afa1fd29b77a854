/*
 * An empty type with no fields or methods, so its instances carry no data.
 */
package com.quavovan.liaoliaobao.bean.user;

public class BroadcaseBean {

}
