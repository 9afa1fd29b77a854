/* Stand-in for ZoomPreviewPicture (not served here): one image to preview, with its thumbnail's screen bounds. */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
