/*
 * Starts an Alipay payment with a signed order string and turns the SDK's resultStatus into one
 * callback. doPay returns at once; PayTask blocks on a worker thread, and report runs on the main
 * thread and picks success, in progress, cancel or an error code.
 */
package com.quavovan.liaoliaobao.utils.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay app pay: runs the SDK's PayTask on a background thread and reports on the main thread.
 */
public class Alipay {

    /**
     * Error codes passed to onError: no status returned, a failed or unknown status, and status
     * 6002.
     */
    public static final int ERROR_RESULT = 1;
    public static final int ERROR_PAY = 2;
    public static final int ERROR_NETWORK = 3;

    private final Activity mActivity;
    private final String mParams;
    private final AlipayResultCallBack mCallback;

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    public Alipay(Activity activity, String data, AlipayResultCallBack callback) {
        mActivity = activity;
        mParams = data;
        mCallback = callback;
    }

    public void doPay() {
        // Bound to the main looper so callbacks reach the UI thread whichever thread called doPay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the Alipay UI finishes, so it cannot run on the main thread; a
            // null result map is turned into a null status.
            Map<String, String> result = new PayTask(mActivity).payV2(mParams, true);
            handler.post(() -> report(result == null ? null : result.get("resultStatus")));
        }).start();
    }

    /**
     * 9000 paid; 8000 and 6004 still in progress; 6001 cancelled; 6002 network; 4000 failed.
     */
    private void report(String status) {
        // With no callback the result is dropped.
        if (mCallback == null) {
            return;
        }
        // A missing or empty resultStatus is reported as ERROR_RESULT, not as a failed payment.
        if (TextUtils.isEmpty(status)) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        switch (status) {
            case "9000":
                mCallback.onSuccess();
                break;
            case "8000":
            case "6004":
                mCallback.onDealing();
                break;
            case "6001":
                mCallback.onCancel();
                break;
            case "6002":
                mCallback.onError(ERROR_NETWORK);
                break;
            // 4000 and any status not listed above arrive here as ERROR_PAY.
            default:
                mCallback.onError(ERROR_PAY);
                break;
        }
    }
}
