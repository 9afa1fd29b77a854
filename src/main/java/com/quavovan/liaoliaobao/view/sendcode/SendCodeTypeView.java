/*
 * A text view that works as a send-verification-code button. A click reads the phone number,
 * validates it, calls the account SMS endpoint and, on success, runs a 60-second countdown in its
 * own text before returning to its clickable initial state. The number comes from the attached
 * EditText if one is set, otherwise from the string passed to setPhoneStr. Host code sets the URL,
 * the activity used for token expiry, and three optional callbacks: one on every click, one after
 * a successful send and one when the countdown ends. The countdown subscription is kept in a field
 * so that detaching the view can cancel it.
 */
package com.quavovan.liaoliaobao.view.sendcode;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.ApiException;
import com.jaydenxiao.common.baserx.ApiSubscriber;
import com.jaydenxiao.common.baserx.RxHelper;
import com.jaydenxiao.common.manager.ServiceManager;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.api.AccountApi;
import com.quavovan.liaoliaobao.bean.enumbean.SendSmsUrlEnum;
import com.quavovan.liaoliaobao.utils.RegexUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class SendCodeTypeView extends AppCompatTextView {

    private static final int SECOND = 1;
    /**
     * Number of countdown ticks, each SECOND seconds apart; it is also the first number shown,
     * since each tick displays WAIT_TIME minus the tick index.
     */
    private static final int WAIT_TIME = 60;
    private static final int TEXT_SIZE = 14;
    private EditText mEtPhone;
    /**
     * Used only to pass a token-expired result to BaseActivity.tokenInvalid; any other Activity,
     * or null, makes that case do nothing.
     */
    private Activity activity;
    private CountDownListener mListener;
    private CodeClickListener mCodeListener;
    private GetCodeListener mGetCodeListener;
    private String mPhoneStr;
    /**
     * Null until the first successful send, and reassigned by each later successful send.
     */
    private Disposable mdDisposable;//定时器观察者对象
    /**
     * If this is null or empty, requestSendCode falls back to the register SMS endpoint code.
     */
    private String url;
    private String mType;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPhoneStr(String phoneStr) {
        mPhoneStr = phoneStr;
    }

    public void setEtPhone(EditText etPhone) {
        mEtPhone = etPhone;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public SendCodeTypeView(Context context) {
        super(context);
        setNormalState();
    }

    public SendCodeTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNormalState();
    }

    /**
     * 初始状态
     */
    private void setNormalState() {
        // This is needed after a countdown because onSuccess turned clickability off.
        setClickable(true);
        setText(getStrById(R.string.code_send_code));
        setEnabled(true);
        // Runs again after each countdown, putting back the original label and an equivalent click
        // listener.
        setOnClickListener(view -> onSendCodeClick());
    }

    /**
     * 设置发送验证码的url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * CountDownTextView点击监听器
     */
    private void onSendCodeClick() {
        String mNum;
        // An attached EditText takes precedence; mPhoneStr is read only when no EditText was set.
        if (mEtPhone != null) {
            mNum = mEtPhone.getText()
                    .toString();
        } else {
            mNum = mPhoneStr;
        }
        // Fires on every click before the number is validated, so it runs even when no request is
        // sent.
        if (mCodeListener != null) {
            mCodeListener.onclick();
        }
        //验证手机号
        if (checkPhone(mNum)) {
            //请求发送验证码接口，若请求成功，则变为等待状态
            requestSendCode(mNum);
        }
    }

    /**
     * 检查手机号是否正确
     */
    private boolean checkPhone(String mNum) {
        // TextUtils.isEmpty treats null and an empty string alike, so an unset phone string with
        // no EditText also ends here.
        if (TextUtils.isEmpty(mNum)) {
            Toast.makeText(getContext(), getStrById(R.string.code_empty_phone_hint), Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (!RegexUtil.isMobile(mNum)) {
            Toast.makeText(getContext(), getStrById(R.string.code_correct_phone_hint), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 请求发送验证码
     */
    private void requestSendCode(String mobile) {
        // The null-or-empty check on url decides the endpoint: for example, with no setUrl call,
        // REGISTERSMSURL's code is sent together with the mobile number.
        ServiceManager.create(AccountApi.class)
                .sendMobileSms(TextUtils.isEmpty(url) ? SendSmsUrlEnum.REGISTERSMSURL.getCode() : url, mobile)
                .compose(RxHelper.handleFlatMap())
                .subscribe(new ApiSubscriber<Object>(getContext(), false) {
                    @Override
                    protected void onSubscribed(Disposable disposable) {

                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // Clicks stay off for the whole countdown; only setNormalState at
                        // completion turns them back on.
                        setClickable(false);
                        requestSendCodeSuccess();
                        // Notified as soon as the countdown starts, not when it ends.
                        if (mGetCodeListener != null) {
                            mGetCodeListener.getCode();
                        }
                    }

                    @Override
                    protected void onTokenInvalid() {
                        // Only a BaseActivity host can react to an expired token; otherwise the
                        // event is dropped.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).tokenInvalid();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Turns clicks back on after super.onError handles the failure, so the
                        // user can retry; no countdown was started.
                        setClickable(true);
                    }
                });

    }

    /**
     * 请求验证码成功后进行倒计时
     */
    private void requestSendCodeSuccess() {
        //改为等待状态
        setWaitState();
        //每秒发送一次，共60次，显示剩余秒数
        mdDisposable = Flowable.intervalRange(0, WAIT_TIME, 0, SECOND, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> setText(getContext().getString(R.string.code_wait, "" + (WAIT_TIME - aLong))))
                .doOnComplete(() -> {
                    //改为初始状态
                    setNormalState();
                    // Ticks 0 to 59 arrive one second apart, starting at once, and show 60 down to
                    // 1; this block runs only after the last tick, so a dispose from
                    // onDetachedFromWindow keeps this listener from being called.
                    if (mListener != null) {
                        mListener.onComplete();
                    }
                })
                .subscribe();
    }

    /**
     * 等待状态
     */
    private void setWaitState() {
        // Disabling the view is enough to block input during the countdown; each tick sets the
        // text.
        setEnabled(false);
    }

    private String getStrById(int id) {
        return getContext().getString(id);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //返回上一个界面后，关闭正在倒计时的计时器
        if (mdDisposable != null) {
            // Stops the ticks so that setText is not called on a detached view; the completion
            // block does not run after this.
            mdDisposable.dispose();
        }
    }

    /**
     * 倒计时完成监听接口
     */
    public interface CountDownListener {
        /**
         * 倒计时完成事件
         */
        void onComplete();
    }

    /**
     * The listener is called on the main thread, because the countdown observes on it before
     * doOnComplete.
     */
    public void setOnCountDownCompleteListener(CountDownListener listener) {
        this.mListener = listener;

    }

    public void setCodeListener(CodeClickListener codeListener) {
        this.mCodeListener = codeListener;
    }

    public void setGetCodeListener(GetCodeListener getCodeListener) {
        this.mGetCodeListener = getCodeListener;
    }
    public interface CodeClickListener {
        void onclick();
    }

    public interface GetCodeListener {
        void getCode();
    }
}
