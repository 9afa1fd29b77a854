package com.quavovan.liaoliaobao.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

/**
 * 接收华为 HMS 厂商服务信息接收器，当获取到 TOKEN 后会通知到 SDK 内部，SDK 通过 TOKEN 实现推送消息
 */
public class HMSPushReceiver extends PushReceiver {

    private static final String TAG = "HMSPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // 判断 token 是否有效，有一种可能这里的 token 是一个空字符串
        if (token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "register huawei hms push token success token:" + token);
            //将申请到的 TOKEN 传给 SDK 注册使用
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            // For a null or empty token the failure is only logged, and nothing is sent to the
            // SDK.
            EMLog.e("HWHMSPush", "register huawei hms push token fail!");
        }
    }
}
