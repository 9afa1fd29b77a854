/*
 * Image loader for the zoom-preview library, built on Glide and installed in App.onCreate. The
 * static displayImage is a general helper for any context. The overridden methods load still
 * images and GIFs tied to a fragment's lifecycle and report the result to the library's
 * MySimpleTarget callback. They also pass pause and memory-clear calls on to Glide.
 */
package com.quavovan.liaoliaobao.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.quavovan.liaoliaobao.R;

public class PreviewImageLoader implements IZoomMediaLoader {

    /**
     * Sets error and placeholder images, disk-caches both the source and the transformed result,
     * and fits the bitmap inside the view. The options are set as defaults on the request manager
     * for that context, so later requests from the same manager also use them.
     */
    public static void displayImage(Context context, @NonNull String imagePath, ImageView imageView) {
        GlideManager.with(context)
                .setDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.image_error)
                        .placeholder(R.mipmap.image_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .asBitmap()
                .load(imagePath)
                .fitCenter()
                .into(imageView);
    }
    /**
     * Tied to the fragment, so the load stops with it. Centers the image inside the view at high
     * priority, and tells the callback when the load succeeds or fails.
     */
    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget callback) {
        GlideManager.with(fragment)
                .asBitmap()
                .load(path)
                .apply(new RequestOptions()
                        .centerInside()
                        .error(R.mipmap.image_error)
                        .placeholder(R.mipmap.image_loading)
                        .priority(Priority.HIGH))
                .centerInside()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        callback.onLoadFailed(null);
                        // Returning false leaves Glide free to show the error image; the callback
                        // gets null instead of the exception.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onResourceReady();
                        // Returning false lets Glide set the bitmap into the view after the
                        // callback has been told.
                        return false;
                    }
                })
                .into(imageView);


    }
    /**
     * Loads the path as an animated GIF with only the decoded result disk-cached. dontAnimate
     * turns off the transition into the view. The callback is told the same way as for still
     * images.
     */
    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget callback) {
        GlideManager.with(fragment)
                .setDefaultRequestOptions(new RequestOptions()
                        .error(R.mipmap.image_error)
                        .placeholder(R.mipmap.image_loading)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .asGif()
                .load(path)
                .dontAnimate()
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        callback.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);


    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests of the request manager tied to this fragment.
        GlideManager.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        // Glide requires this call to run on the main thread.
        Glide.get(context).clearMemory();
    }

}
