/*
 * Opens the PictureSelector library's image gallery or camera with the app's picture_style theme.
 * forResult hands the chosen media back to the host's activity-result handling under the caller's
 * request code. The two showALlImage overloads build the same multi-select gallery and differ only
 * in their host, an Activity or a support Fragment. selectCamera skips the gallery, takes one
 * photo straight from the camera and returns it the same way.
 */
package com.quavovan.liaoliaobao.utils.timePicker;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quavovan.liaoliaobao.R;

import java.util.List;

public class SelectImageUtils {

    /**
     * Multi-select from 1 up to maxNum images, shown three per row with a camera tile first.
     * Images come back compressed and GIFs are excluded. Passing the previous selectList keeps
     * those images ticked when the gallery reopens. Thumbnails are drawn at half size through
     * sizeMultiplier 0.5f.
     */
    public static void showALlImage(Activity activity, List<LocalMedia> selectList, int maxNum, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)// 多选
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .isGif(false)
                .selectionMedia(selectList)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(requestCode);
    }

    /**
     * Same settings as the Activity overload, so a change to either chain must be copied to the
     * other to keep the two hosts alike.
     */
    public static void showALlImage(Fragment fragment, List<LocalMedia> selectList, int maxNum, int requestCode) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)// 多选
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .isGif(false)
                .selectionMedia(selectList)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false)
                .forResult(requestCode);
    }

    /**
     * Opens the camera directly for a single compressed image, with thumbnails overridden to 160
     * by 160. The request code lets the host tell this result apart from a gallery result.
     */
    public static void selectCamera(Activity activity, int requestCamera) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_style)
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .selectionMode(1)// 单选
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .forResult(requestCamera);
    }


}
