/*
 * Sends a payment order string to Alipay or WeChat Pay, chosen by payType, and turns each outcome
 * into a toast plus a call on the caller's PayCallback. Pay stores the WeChat app ID in a field
 * before it dispatches, and doWXPay reads it from there. The Alipay path also has a pending state,
 * which only shows a toast and never reaches PayCallback. Callers share one instance through
 * getInstance.
 */
package com.quavovan.liaoliaobao.utils.pay;

import android.app.Activity;
import android.widget.Toast;

import com.quavovan.liaoliaobao.app.App;
import com.quavovan.liaoliaobao.utils.pay.alipay.Alipay;
import com.quavovan.liaoliaobao.utils.pay.weixin.WXPay;

/**
 * 功能: 支付处理类
 */
public class PayUtil {
    //记得修改wxApp Id
    public String wxAPPId;

    /**
     * The shared instance, created on the first getInstance call and returned by every later call.
     */
    private static PayUtil mINSTANCE;

    public static PayUtil getInstance() {
        if (mINSTANCE == null) {
            mINSTANCE = new PayUtil();
        }
        return mINSTANCE;
    }

    /**
     * payType 1 runs Alipay with the given activity and 2 runs WeChat Pay. Any other value does
     * nothing, so the callback is never called. A null callback is allowed on both paths.
     */
    public void Pay(Activity activity, int payType, String wxAppId, String data, PayCallback callback) {
        // This is stored even for Alipay, and each call replaces the previous value. doWXPay reads
        // this field rather than a parameter.
        wxAPPId = wxAppId;
        if (payType == 1) {
            doAlipay(activity, data, callback);
        } else if (payType == 2) {
            doWXPay(data,callback);
        }
    }

    /**
     * 支付宝支付
     */
    private void doAlipay(Activity activity, String data, PayCallback callback) {
        // Each outcome first shows a toast and then forwards to the caller's callback when one was
        // given.
        Alipay alipay = new Alipay(activity, data, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(App.getInstance(), "支付成功", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onDealing() {
                // Pending results only show a toast. PayCallback has no matching method, so the
                // caller hears nothing until a later success, error or cancel.
                Toast.makeText(App.getInstance(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each pick their own message and any other code gets the generic
                // one. callback.onError receives no code, so the caller cannot tell these cases
                // apart.
                switch (error_code) {
                    case 1:
                        Toast.makeText(App.getInstance(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(App.getInstance(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(App.getInstance(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(App.getInstance(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(App.getInstance(), "支付取消", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // Runs only after the result callback is in place.
        alipay.doPay();

    }

    /**
     * 微信支付
     */
    private void doWXPay(String data,PayCallback callback) {
        // init runs on every WeChat payment, before getInstance, with the app ID that Pay just
        // stored.
        WXPay.init(App.getInstance(), wxAPPId);
        WXPay.getInstance().doPay(data, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(App.getInstance(), "支付成功", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int error_code) {
                // There is no default branch here, so a code outside 1 to 3 shows no toast but
                // still reaches callback.onError.
                switch (error_code) {
                    case 1:
                        Toast.makeText(App.getInstance(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(App.getInstance(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(App.getInstance(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(App.getInstance(), "支付取消", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The caller-side result of Pay. It has no pending state and onError carries no error code.
     */
    public interface PayCallback {
        void onSuccess();

        void onError();

        void onCancel();
    }


}
