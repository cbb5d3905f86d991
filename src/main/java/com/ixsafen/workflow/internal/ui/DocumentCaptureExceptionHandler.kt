/*
 * Callback bound to one WorkflowViewModel that hands every WorkflowException it receives to that
 * model's handleExceptionResult.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.IxsafenWorkflow

internal class DocumentCaptureExceptionHandler(private val viewModel: WorkflowViewModel) :
    (IxsafenWorkflow.WorkflowException) -> Unit {
    override fun invoke(workflowException: IxsafenWorkflow.WorkflowException) {
        viewModel.handleExceptionResult(workflowException)
    }
}
