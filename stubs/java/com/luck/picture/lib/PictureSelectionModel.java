/* Stand-in for PictureSelector 2.x (not served here): the option chain of one pick. The options the small picker
   acts on go into its Intent; preview, crop, sound and output-format options have nothing behind them here. */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent = new Intent();

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA_ONLY, camera);
    }

    public PictureSelectionModel theme(int value) {
        intent.putExtra("picture.theme", value);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int value) {
        intent.putExtra("picture.max", value);
        return this;
    }

    public PictureSelectionModel minSelectNum(int value) {
        intent.putExtra("picture.min", value);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int value) {
        intent.putExtra("picture.span", value);
        return this;
    }

    public PictureSelectionModel selectionMode(int value) {
        intent.putExtra("picture.mode", value);
        return this;
    }

    public PictureSelectionModel isCamera(boolean value) {
        intent.putExtra("picture.camera", value);
        return this;
    }

    public PictureSelectionModel compress(boolean value) {
        intent.putExtra("picture.compress", value);
        return this;
    }

    public PictureSelectionModel isGif(boolean value) {
        intent.putExtra("picture.gif", value);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int value) {
        intent.putExtra("picture.compressKb", value);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        if (selected != null) intent.putExtra("picture.selected", new ArrayList<>(selected));
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean value) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean value) {
        return this;
    }

    public PictureSelectionModel imageFormat(String value) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float value) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String value) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean value) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean value) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean value) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean value) {
        return this;
    }

    public void forResult(int requestCode) {
        selector.startForResult(intent, requestCode);
    }
}
