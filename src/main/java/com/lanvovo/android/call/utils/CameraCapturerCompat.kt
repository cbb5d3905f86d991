/*
 * Keeps the device's camera ids in order, front-facing ones first, together with a current id that
 * switchCamera advances in a cycle. newInstance builds the list from the camera service and
 * returns null when there is no service or no camera, so an instance always has at least one id.
 */
package com.lanvovo.android.call.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.twilio.video.VideoCapturer

/**
 * The camera a video call captures from: the front camera first, switching between front and back.
 */
class CameraCapturerCompat private constructor(private val cameraIds: List<String>) : VideoCapturer {

    var cameraId: String = cameraIds.first()
        private set

    fun switchCamera() {
        // Wraps around: with ids [a, b], a goes to b and b back to a; with a single id the current
        // id stays the same.
        cameraId = cameraIds[(cameraIds.indexOf(cameraId) + 1) % cameraIds.size]
    }

    override fun dispose() {
    }

    companion object {
        /** Null when the device has no camera. */
        fun newInstance(context: Context): CameraCapturerCompat? {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager? ?: return null
            // sortedBy on a Boolean puts false before true, so front lenses come first; the sort
            // is stable and keeps the service's order within each group.
            val ids = manager.cameraIdList.sortedBy {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_FRONT
            }
            return if (ids.isEmpty()) null else CameraCapturerCompat(ids)
        }
    }
}
