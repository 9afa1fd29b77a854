/*
 * Shows toasts through the application context, using two cached Toast objects: one for plain text
 * and one for a custom layout with an icon. showShort and showLong clear the text cache, so each
 * of their calls builds a new Toast. show(...) reuses the cached one and updates its text, gravity
 * and duration in place.
 */
package com.jaydenxiao.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * toast工具类
 */

public class ToastUtils {
    
    private static Toast shortToast;
    private static Toast customToast;

    private static Toast getToast(CharSequence message, int duration) {
        // Both branches set text, vertical-centre gravity and duration, so a reused toast never
        // keeps the previous message or length.
        if (shortToast == null) {
            shortToast = Toast.makeText(BaseApplication.getAppContext(), message, duration);
            shortToast.setText(message);
            shortToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            shortToast.setDuration(duration);
        } else {
            shortToast.setText(message);
            shortToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            shortToast.setDuration(duration);
        }
        return shortToast;
    }


    /** 显示时间短的文本 */
    public static void showShort(CharSequence message) {
        // Clearing the cache makes getToast create a fresh Toast for this message.
        shortToast = null;
        getToast(message, Toast.LENGTH_SHORT).show();
    }

    /** 显示时间短的文本 */
    public static void showShort(int message) {
        shortToast = null;
        getToast(BaseApplication.getAppContext().getResources().getText(message), Toast.LENGTH_SHORT).show();
    }

    /** 显示时间长的文本 */
    public static void showLong(CharSequence message) {
        shortToast = null;
        getToast(message, Toast.LENGTH_LONG).show();
    }

    /** 显示时间长的文本 */
    public static void showLong(int message) {
        shortToast = null;
        getToast(BaseApplication.getAppContext().getResources().getText(message), Toast.LENGTH_LONG).show();
    }

    /** 显示时间长短级别的文本 */
    public static void show(CharSequence message, int duration) {
        // Unlike showShort/showLong, this reuses any cached Toast rather than creating one.
        getToast(message, duration).show();
    }

    /** 显示时间长短级别的文本 */
    public static void show(Context context, int message, int duration) {
        // The context is used only to resolve the string; a newly created toast still uses the
        // application context.
        getToast(context.getResources().getText(message), duration).show();
    }

    /** 显示自定义的统一Toast */
    public static Toast showToastWithImg(String msg, int imgRes) {
        if (customToast == null) {
            // Created once; the layout is inflated again on every call and replaces the previous
            // view.
            customToast = new Toast(BaseApplication.getAppContext());
        }
        View layout = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.toast_custom, null);
        TextView tv_msg = layout.findViewById(R.id.toast_custom_tv);
        // A null or empty message shows blank text.
        tv_msg.setText(TextUtils.isEmpty(msg) ? "" : msg);
        ImageView imageView = layout.findViewById(R.id.toast_custom_iv);
        // A resource id of zero or less hides the image; for example, 0 sets it to GONE.
        if (imgRes > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imgRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        customToast.setView(layout);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.show();
        return customToast;
    }


}
