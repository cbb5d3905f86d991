/*
 * Emits a request for the document capture screen in proof of address mode with no document type
 * first, then reports the first Completed capture result among the UI events as the task's id plus
 * the document id, and completes.
 */
package com.ixsafen.workflow.internal.ui.processor

import com.ixsafen.android.sdk.capture.ui.Screen
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.workflow.internal.ui.model.UIEvent
import com.ixsafen.workflow.internal.workflow.WorkflowTask
import io.reactivex.rxjava3.core.Observable

/** Runs a proof of address task: the document capture screen in its proof of address mode. */
class PoaFlowProcessor {

    /**
     * Events are picked by type and the result is read straight off the event; results that are
     * not Completed are skipped, so the stream stays open until one arrives.
     */
    internal fun process(task: WorkflowTask.ProofOfAddressTask, uiEvents: Observable<UIEvent>): Observable<ProcessorOutcome> = uiEvents
        .ofType(UIEvent.OnFragmentResult.OnDocumentCaptureFragmentResult::class.java)
        .map { it.result }
        .ofType(DocumentCaptureScreen.DocumentCaptureResult.Completed::class.java)
        .take(1)
        .map<ProcessorOutcome> { ProcessorOutcome.Completed(task.id, it.documentId) }
        .startWithItem(ProcessorOutcome.ShowScreen(DocumentCaptureScreen(null, isProofOfAddress = true)))

    sealed class ProcessorOutcome {
        class ShowScreen(val screen: Screen) : ProcessorOutcome()

        class Completed(val taskId: String, val documentId: String) : ProcessorOutcome()
    }
}
