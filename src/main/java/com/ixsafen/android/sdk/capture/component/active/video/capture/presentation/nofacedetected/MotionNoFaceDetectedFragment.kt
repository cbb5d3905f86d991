/*
 * Shows the no-face-detected screen of motion capture, reports it to analytics and lets the user
 * leave it to record again. Dependencies and the view model both come from the parent
 * MotionHostFragment, so this fragment only works nested inside one.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.nofacedetected

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsEvent
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostViewModel
import com.ixsafen.android.sdk.capture.databinding.IxsafenFragmentMotionNoFaceDetectedBinding
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics

import javax.inject.Inject

internal class MotionNoFaceDetectedFragment : Fragment(R.layout.ixsafen_fragment_motion_no_face_detected) {

    @Inject
    lateinit var analytics: IxsafenAnalytics

    /**
     * Scoped to the parent fragment, so navigation goes through the same view model instance the
     * host uses.
     */
    private val motionHostViewModel: MotionHostViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private fun attachListeners(binding: IxsafenFragmentMotionNoFaceDetectedBinding) = with(binding) {
        noFaceDetectedStartRecording.setOnClickListener {
            analytics.track(AvcAnalyticsEvent.NoFaceDetectedRestartCapture)
            // Logs the restart event first, then leaves this screen through the host's navigator.
            motionHostViewModel.navigator.exitCurrentScreen()
        }
    }

    /**
     * Injection must run before analytics is first used; the cast throws if there is no parent or
     * it is another fragment type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as MotionHostFragment).motionHostComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        val binding = IxsafenFragmentMotionNoFaceDetectedBinding.bind(view)

        attachListeners(binding)

        // Sent on each view creation, so a recreated view reports it again.
        analytics.track(AvcAnalyticsEvent.NoFaceDetected)
    }

    companion object {
        internal fun createInstance() = MotionNoFaceDetectedFragment()
    }
}
