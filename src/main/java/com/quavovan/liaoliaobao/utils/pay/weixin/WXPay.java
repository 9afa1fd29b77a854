/*
 * Holds one WeChat API handle registered with the app id; init must run before getInstance returns
 * anything but null. doPay checks that WeChat is installed and supports pay, builds a PayReq from
 * the order JSON and sends it. Early failures are reported at once through finish; otherwise the
 * result comes later through onResp. Each stored callback hears at most one outcome and is then
 * cleared.
 */
package com.quavovan.liaoliaobao.utils.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat app pay: sends the server's order (PayBean JSON) to WeChat; the result comes back
 * through onResp, called by the wxapi.WXPayEntryActivity that WeChat opens.
 */
public class WXPay {

    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    /**
     * Null until init; each init call replaces the instance and its API handle.
     */
    private static WXPay mWXPay;
    private final IWXAPI mWXApi;
    private WXPayResultCallBack mCallback;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String appId) {
        // Created without an app id; registerApp on the next line supplies it.
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        mWXPay = new WXPay(context, appId);
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    public void doPay(String payJson, WXPayResultCallBack callback) {
        // Stored before the checks so finish can report early errors. A second doPay before onResp
        // replaces this callback, and the first one then hears nothing.
        mCallback = callback;
        // PAY_SUPPORTED_SDK_INT is the lowest WeChat API level that accepts pay requests; an older
        // or missing app gets NO_OR_LOW_WX.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            finish(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            // getString throws for any missing key, so a missing field ends as ERROR_PAY_PARAM
            // instead of sending a partial request.
            JSONObject param = new JSONObject(payJson);
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            req.packageValue = param.getString("package");
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
        } catch (JSONException e) {
            finish(ERROR_PAY_PARAM);
            return;
        }
        // Keys present with empty values pass getString; this catches empty appid, prepayid or
        // sign.
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.sign)) {
            finish(ERROR_PAY_PARAM);
            return;
        }
        // true only means the request was handed to WeChat; the payment outcome still arrives
        // through onResp.
        if (!mWXApi.sendReq(req)) {
            finish(ERROR_PAY);
        }
    }

    /**
     * WeChat's answer: 0 paid, -2 cancelled, anything else failed.
     */
    public void onResp(int errCode) {
        // Null when no payment is pending or its result was already reported, so a repeated answer
        // is dropped.
        if (mCallback == null) {
            return;
        }
        if (errCode == 0) {
            mCallback.onSuccess();
        } else if (errCode == -2) {
            mCallback.onCancel();
        } else {
            mCallback.onError(ERROR_PAY);
        }
        mCallback = null;
    }

    /**
     * Reports an error code to the pending callback, if any, and clears it.
     */
    private void finish(int error) {
        if (mCallback != null) {
            mCallback.onError(error);
        }
        mCallback = null;
    }
}
