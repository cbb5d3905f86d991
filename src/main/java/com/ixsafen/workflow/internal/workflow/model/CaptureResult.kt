/*
 * Completed and Cancelled are data-free singletons compared by identity; Exit carries an ExitCode
 * and ErrorResult a WorkflowException.
 */
package com.ixsafen.workflow.internal.workflow.model

import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.workflow.IxsafenWorkflow

/** How a capture activity that the workflow started came back. */
internal sealed class CaptureResult {
    object Completed : CaptureResult()

    object Cancelled : CaptureResult()

    class Exit(val exitCode: ExitCode) : CaptureResult()

    class ErrorResult(val exception: IxsafenWorkflow.WorkflowException) : CaptureResult()
}
