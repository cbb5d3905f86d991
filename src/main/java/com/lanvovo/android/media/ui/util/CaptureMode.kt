/*
 * Lists the camera's capture kinds, a still photo or a video.
 */
package com.lanvovo.android.media.ui.util

/**
 * The two kinds of capture the camera can make.
 */
enum class CaptureMode {
    PHOTO,
    VIDEO
}
