/*
 * Extends the JPush common service without adding or overriding anything, so all of its behaviour
 * comes from the parent class.
 */
package com.quavovan.liaoliaobao.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {


    public PushService() {
    }

}
