package com.lanvovo.android.attachments.util

/**
 * Thrown when the size of a video is not accepted
 */
class VideoSizeNotAcceptedException(val fileSize: Long) : Exception()
