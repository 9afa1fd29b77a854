/* Stand-in for ZoomPreviewPicture (not served here): the image loader the app registers for the preview screen. */
package com.previewlibrary.loader;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Fragment fragment, String path, ImageView imageView, MySimpleTarget callback);

    void displayGifImage(Fragment fragment, String path, ImageView imageView, MySimpleTarget callback);

    void onStop(Fragment fragment);

    void clearMemory(Context context);
}
