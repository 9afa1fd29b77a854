/*
 * Receives WeChat's callback intent after a payment, passes its error code to WXPay.onResp and
 * closes. WXPay.init must have run in this process, since both intent handling and the result go
 * through WXPay.getInstance.
 */
package com.quavovan.liaoliaobao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavovan.liaoliaobao.utils.pay.weixin.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Opened by WeChat after a payment; hands the result to WXPay.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXPay.getInstance().getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest callback rather than
        // the first.
        setIntent(intent);
        WXPay.getInstance().getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The activity has no UI; it closes right after passing the result on.
        WXPay.getInstance().onResp(resp.errCode);
        finish();
    }
}
