/* Stand-in for PictureSelector 2.x (not served here): media kinds; this picker lists images only. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
