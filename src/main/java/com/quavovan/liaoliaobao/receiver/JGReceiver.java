/*
 * Receives JPush callbacks. Each arriving notification sets the NOTICE_SYSTEM preference after the
 * base handling, while custom messages get only the base behaviour.
 */
package com.quavovan.liaoliaobao.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jaydenxiao.common.prefs.SpUtils;
import com.quavovan.liaoliaobao.constant.AppConstants;

public class JGReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        // The value is set to 1, not incremented, so it marks the notice unread rather than
        // counting.
        SpUtils.saveInt(AppConstants.NOTICE_SYSTEM, 1);
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        super.onMessage(context, message);
    }
}
