package org.tensorflow.demo.env

/** Image helpers of the camera frames. */
object ImageUtils {
    /** Bytes of a YUV 4:2:0 frame: a full luma plane and two chroma planes at half size, rounded up. */
    @JvmStatic
    fun getYUVByteSize(width: Int, height: Int) = width * height + ((width + 1) / 2) * ((height + 1) / 2) * 2
}
