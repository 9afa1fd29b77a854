/* Stand-in for Huawei HMS push (not served here): the push service's registration broadcast
 * (com.huawei.android.push.intent.REGISTRATION) carries the token in its "device_token" extra, which reaches onToken. */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.huawei.android.push.intent.REGISTRATION".equals(intent.getAction()))
            onToken(context, intent.getStringExtra("device_token"), intent.getExtras());
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
