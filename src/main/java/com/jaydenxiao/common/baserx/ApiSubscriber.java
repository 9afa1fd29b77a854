package com.jaydenxiao.common.baserx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for one request: an optional loading dialog, the value (null without data) to onSuccess,
 * any failure as an ApiException to onError, the token-invalid code to onTokenInvalid, and onFinish
 * at the end.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {
    private final Context context;
    private final boolean showDialog;
    private ProgressDialog dialog;

    public ApiSubscriber(Context context) {
        this(context, false);
    }

    public ApiSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing())
            dialog = ProgressDialog.show(context, null, "加载中...", true, false);
        onSubscribed(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t == RxHelper.NO_DATA ? null : t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        ApiException ex = e instanceof ApiException ? (ApiException) e
                : new ApiException(e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage());
        if (ex.getCode() == ApiCode.TOKEN_INVALID) onTokenInvalid();
        else onError(ex);
        onFinish();
    }

    @Override
    public void onComplete() {
        dismissDialog();
        onFinish();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    protected void onSubscribed(Disposable d) {
    }

    protected abstract void onSuccess(T t);

    protected void onError(ApiException e) {
        ToastUtils.showLong(e.getDisplayMessage());
    }

    /** Without an override the screen that made the request (when it is one) handles it. */
    protected void onTokenInvalid() {
        if (context instanceof BaseView) ((BaseView) context).tokenInvalid();
    }

    protected void onFinish() {
    }
}
