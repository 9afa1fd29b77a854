package com.previewlibrary.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

/**
 * 图片加载框架，可以自行实现当前接口。
 */

public interface ImageLoader {
    /**
     * 加载图片。
     *
     * @param fragment fragment
     * @param url      原始url
     * @param imageView 图片展示控件
     * @param callback 加载情况回调
     */
    void displayImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView,
                             @NonNull ImageLoadCallback callback);

    /**
     * 加载gif图片。
     */
    void displayGifImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView,
                             @NonNull ImageLoadCallback callback);

    /**
     * 停止加载。
     */
    void onStop(@NonNull Fragment fragment);

    /**
     * 清除内存缓存。
     *
     * @param context Context
     */
    void clearMemory(@NonNull Context context);
}
