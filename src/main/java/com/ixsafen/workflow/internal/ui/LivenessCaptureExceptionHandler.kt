/*
 * Consumer at the end of the liveness error route, holding the WorkflowViewModel whose
 * handleExceptionResult ends the run with RESULT_CANCELED and the exception.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.IxsafenWorkflow

internal class LivenessCaptureExceptionHandler(
    private val receiver: WorkflowViewModel
) : Function1<IxsafenWorkflow.WorkflowException, Unit> {
  /**
   * Forwards the exception to the view model, which decides how the flow reacts.
   */
  override fun invoke(exception: IxsafenWorkflow.WorkflowException) {
    receiver.handleExceptionResult(exception)
  }
}
