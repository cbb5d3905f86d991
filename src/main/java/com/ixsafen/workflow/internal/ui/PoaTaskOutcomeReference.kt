/*
 * Binds a WorkflowViewModel to handlePoaTaskProcessorOutcome as a one-argument function, so each
 * PoaFlowProcessor.ProcessorOutcome a subscriber receives reaches the view model.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.processor.PoaFlowProcessor
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to WorkflowViewModel::handlePoaTaskProcessorOutcome
class PoaTaskOutcomeReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    WorkflowViewModel::class.java,
    "handlePoaTaskProcessorOutcome",
    "handlePoaTaskProcessorOutcome(Lcom/ixsafen/workflow/internal/ui/processor/PoaFlowProcessor\$ProcessorOutcome;)V",
    0
), Function1<PoaFlowProcessor.ProcessorOutcome, Any?> {
    /**
     * The cast happens on each call, so a receiver of another type throws ClassCastException here.
     */
    override fun invoke(outcome: PoaFlowProcessor.ProcessorOutcome) {
        (receiver as WorkflowViewModel).handlePoaTaskProcessorOutcome(outcome)
    }
}
