/*
 * An empty class with no fields or methods.
 */
package com.quavovan.liaoliaobao.bean.appointment;

public class CareerBean {

}
