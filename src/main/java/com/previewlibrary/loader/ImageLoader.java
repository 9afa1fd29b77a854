package com.previewlibrary.loader;

import android.content.Context;
import android.support.annotation.af;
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
     * @param imageide 图片展示控件
     * @param callback 加载情况回调
     */
    void displayImage(@af Fragment fragment, @af String url, ImageView imageide,
                             @af ImageLoadCallback callback);

    /**
     * 加载gif图片。
     */
    void displayGifImage(@af Fragment fragment, @af String url, ImageView imageide,
                             @af ImageLoadCallback callback);

    /**
     * 停止加载。
     */
    void onStop(@af Fragment fragment);

    /**
     * 清除内存缓存。
     *
     * @param context Context
     */
    void clearMemory(@af Context context);
}
