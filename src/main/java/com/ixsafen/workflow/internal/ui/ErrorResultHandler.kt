/*
 * Callback bound to a WorkflowViewModel that forwards every CaptureResult.ErrorResult it receives
 * to handleErrorResult.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.model.CaptureResult

internal class ErrorResultHandler(private val viewModel: WorkflowViewModel) :
    (CaptureResult.ErrorResult) -> Unit {
    override fun invoke(errorResult: CaptureResult.ErrorResult) {
        viewModel.handleErrorResult(errorResult)
    }
}
