/*
 * Its sealed result has a single case, Error, which carries a WorkflowException.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import com.ixsafen.workflow.IxsafenWorkflow

/** The face video capture screen; only its result is part of this build. */
internal class LivenessCaptureScreen {
    sealed class LivenessCaptureResult {
        class Error(val exception: IxsafenWorkflow.WorkflowException) : LivenessCaptureResult()
    }
}
