/*
 * Consumer ending the selfie error route; it keeps the WorkflowViewModel it reports to, whose
 * handleExceptionResult puts RESULT_CANCELED and the exception on flowResult.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.IxsafenWorkflow

internal class SelfieCaptureExceptionHandler(
    private val receiver: WorkflowViewModel
) : Function1<IxsafenWorkflow.WorkflowException, Unit> {
  /**
   * Hands the selfie error's exception to the view model's shared exception handling.
   */
  override fun invoke(exception: IxsafenWorkflow.WorkflowException) {
    receiver.handleExceptionResult(exception)
  }
}
