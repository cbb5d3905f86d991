/*
 * Passes one shared analytics object to the no-face fragment by setting its field, so the fragment
 * has it only after inject runs.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.nofacedetected.MotionNoFaceDetectedFragment
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics

internal class MotionHostComponent(private val analytics: IxsafenAnalytics) {
    fun inject(fragment: MotionNoFaceDetectedFragment) {
        fragment.analytics = analytics
    }
}
