/*
 * Overrides nothing, so every callback keeps JPushMessageReceiver's own behaviour.
 */
package com.quavovan.liaoliaobao.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class StartServiceReceiver extends JPushMessageReceiver {}
