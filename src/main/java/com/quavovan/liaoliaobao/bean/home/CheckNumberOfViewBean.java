/*
 * Carries one count, contact_amount, parsed from the server.
 */
package com.quavovan.liaoliaobao.bean.home;

public class CheckNumberOfViewBean {
    private int contact_amount;

    public int getContact_amount() {
        return contact_amount;
    }
}
