/* Stand-in for ZoomPreviewPicture (not served here): tells the preview page how its image load ended. */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
