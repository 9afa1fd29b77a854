/*
 * Callback receiving the path of a video to be played.
 */
package com.previewlibrary.loader;

/**
 * 视频播放回调
 */

public interface VideoPlayerListener {
    void onPlayerVideo(String videoPath);
}
