/*
 * An empty class with no fields or methods.
 */
package com.quavovan.liaoliaobao.bean.address;

public class AddressJsonBean {

}
