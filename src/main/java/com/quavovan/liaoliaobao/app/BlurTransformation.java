/*
 * Glide bitmap transformation that center-crops the image to the requested size, shrinks it by
 * downsampleFactor and then blurs the small copy with FastBlur. Blurring the smaller bitmap cuts
 * the work, and the view scales the result back up. Radius and factor are fixed in the
 * constructor, and both go into the disk cache key.
 */
package com.quavovan.liaoliaobao.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import razerdp.blur.FastBlur;

public class BlurTransformation extends BitmapTransformation {
    private Context context;
    private int blurRadius;
    private int downsampleFactor;

    public BlurTransformation(Context context, int blurRadius, int downsampleFactor) {
        this.context = context;
        this.blurRadius = blurRadius;
        this.downsampleFactor = downsampleFactor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return blur(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }
    private  Bitmap  blur(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The output is the input divided by the factor; for example, 400x300 with factor 4 gives
        // a 100x75 bitmap. A factor of 0 throws ArithmeticException here, so the factor must be at
        // least 1.
        Bitmap outBitmap = pool.get(width / downsampleFactor, height / downsampleFactor, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        // Scaling the canvas by 1/factor lets the full-size bitmap be drawn at the origin and land
        // exactly on the smaller output.
        canvas.scale(1 / (float) downsampleFactor, 1 / (float) downsampleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of dropping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // On API 18 and above, a failed blur is caught and the downscaled but unblurred bitmap is
        // returned. On older versions the exception reaches Glide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                outBitmap = FastBlur.doBlur(outBitmap, blurRadius, true);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            outBitmap = FastBlur.doBlur(outBitmap, blurRadius, true);
        }
        return outBitmap;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class and both settings go into the key, so a blurred result is never served for
        // other settings or for the image without this transformation.
        messageDigest.update((getClass().getName() + "(" + blurRadius + "," + downsampleFactor + ")").getBytes(CHARSET));
    }
}
