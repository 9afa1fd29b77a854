/*
 * Abstract image-loading contract. Subclasses display a URL into an ImageView with loading and
 * failure drawables, a target size and a success callback, download a URL to a bitmap, and pause
 * or resume loading for an Activity. Two shared helpers turn a bare path into a file URL and find
 * the Activity behind a view.
 */
package com.quavovan.liaoliaobao.view.bgaphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {
    public interface DisplayCallback {
        void onSuccess(View view, String url);
    }

    public interface DownloadCallback {
        void onSuccess(String file, Bitmap bitmap);

        void onFailed(String url);
    }

    public abstract void display(ImageView imageView, String url, @DrawableRes int loadingResId, @DrawableRes int failResId, int width, int height, DisplayCallback callback);

    public abstract void download(String url, DownloadCallback callback);

    public abstract void pause(Activity activity);

    public abstract void resume(Activity activity);
    protected String normalizeUrl(String url) {
        if (url == null) {
            url = "";
        }
        return !url.startsWith("http") && !url.startsWith("file") ? "file://" + url : url;
    }

    protected Activity findActivity(View view) {
        Context context = view.getContext();

        // Peels ContextWrapper layers until an Activity appears, and returns null once a context
        // that is not a wrapper is reached.
        while(context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }

            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }
}
