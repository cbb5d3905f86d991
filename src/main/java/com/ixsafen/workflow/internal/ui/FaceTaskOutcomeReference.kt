/*
 * Binds a WorkflowViewModel to handleFaceTaskProcessorOutcome as a one-argument function, so a
 * subscriber can pass each DisplayFaceCaptureFlowProcessor.ProcessorOutcome straight to the view
 * model.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.processor.DisplayFaceCaptureFlowProcessor
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WorkflowViewModel::handleFaceTaskProcessorOutcome
class FaceTaskOutcomeReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    WorkflowViewModel::class.java,
    "handleFaceTaskProcessorOutcome",
    "handleFaceTaskProcessorOutcome" +
            "(Lcom/ixsafen/workflow/internal/ui/processor/DisplayFaceCaptureFlowProcessor\$ProcessorOutcome;)V",
    0
), Function1<DisplayFaceCaptureFlowProcessor.ProcessorOutcome, Any?> {
    /**
     * The receiver is cast on each call, so a receiver that is not a WorkflowViewModel fails only
     * when the first outcome arrives, with ClassCastException.
     */
    override fun invoke(outcome: DisplayFaceCaptureFlowProcessor.ProcessorOutcome) {
        (receiver as WorkflowViewModel).handleFaceTaskProcessorOutcome(outcome)
    }
}
