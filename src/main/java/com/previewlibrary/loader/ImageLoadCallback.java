/*
 * Callback a loader uses to report whether a preview image finished loading or failed.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/**
 * 图片加载情况的回调接口。
 */

public interface ImageLoadCallback {
    void onResourceReady();//当加载成功时回调

    void onLoadFailed(@Nullable Drawable errorDrawable);//当加载失败时回调
}
