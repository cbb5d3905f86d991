/*
 * Callback holding a WorkflowViewModel that passes each DisplayDocumentCaptureFlowProcessor
 * outcome to handleDocumentTaskProcessorOutcome, leaving every decision about the outcome to the
 * view model.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.processor.DisplayDocumentCaptureFlowProcessor

internal class DocumentOutcomeHandler(private val viewModel: WorkflowViewModel) :
    (DisplayDocumentCaptureFlowProcessor.ProcessorOutcome) -> Unit {
    override fun invoke(processorOutcome: DisplayDocumentCaptureFlowProcessor.ProcessorOutcome) {
        viewModel.handleDocumentTaskProcessorOutcome(processorOutcome)
    }
}
