/* Stand-in for PictureSelector 2.x (not served here): the request code the app's result handlers compare with. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
