/*
 * Events pushed into WorkflowViewModel._uiEvents: screen starts and stops, activity results
 * carrying a CaptureResult, and fragment results with one subtype per capture screen.
 * WorkflowViewModel routes each with type filters followed by casts, so a new subtype reaches no
 * route until a filter for it exists.
 */
package com.ixsafen.workflow.internal.ui.model

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen
import com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen
import com.ixsafen.hosted.web.module.model.HostedWebModuleResult
import com.ixsafen.workflow.internal.workflow.model.CaptureResult

/** What the workflow screen reports to its view model. */
sealed class UIEvent {
    /**
     * The first OnStart triggers the first task load; each OnStart also opens the window in which
     * tasks reach their routes.
     */
    object OnStart : UIEvent()

    /**
     * Closes that window until the next OnStart.
     */
    object OnStop : UIEvent()

    internal class OnActivityResult(val captureResult: CaptureResult) : UIEvent()

    sealed class OnFragmentResult : UIEvent() {
        internal class OnDocumentCaptureFragmentResult(val result: DocumentCaptureScreen.DocumentCaptureResult) : OnFragmentResult()

        internal class OnFaceLivenessCaptureFragmentResult(val result: LivenessCaptureScreen.LivenessCaptureResult) : OnFragmentResult()

        internal class OnFaceSelfieCaptureFragmentResult(val result: SelfieCaptureScreen.SelfieCaptureResult) : OnFragmentResult()

        internal class OnMotionResult(val avcHostResult: MotionHostFragment.AvcHostResult) : OnFragmentResult()

        class OnHostedWebModuleResult(val hostedWebModuleResult: HostedWebModuleResult) : OnFragmentResult()
    }
}
