/*
 * Nests a sealed result whose only case, Error, wraps a WorkflowException.
 */
package com.ixsafen.android.sdk.capture.ui.camera.selfie

import com.ixsafen.workflow.IxsafenWorkflow

/** The face photo capture screen; only its result is part of this build. */
internal class SelfieCaptureScreen {
    sealed class SelfieCaptureResult {
        class Error(val exception: IxsafenWorkflow.WorkflowException) : SelfieCaptureResult()
    }
}
