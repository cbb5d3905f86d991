/*
 * Turns a document task into a stream of outcomes: first a request to show the capture screen for
 * the task's document type, then, once the UI reports a finished capture, a task completion
 * holding an uploaded-artifact payload with the document id. UI events go through
 * DocumentCaptureFragmentResultFilter, are cast to the document capture event and mapped to their
 * capture result by DocumentCaptureResultSelector, and any result other than Completed is dropped.
 */
package com.ixsafen.workflow.internal.ui.processor

import com.ixsafen.android.sdk.capture.ui.Screen
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.workflow.internal.ui.DocumentCaptureFragmentResultFilter
import com.ixsafen.workflow.internal.ui.DocumentCaptureResultSelector
import com.ixsafen.workflow.internal.ui.RxFunctionAdapter
import com.ixsafen.workflow.internal.ui.model.UIEvent
import com.ixsafen.workflow.internal.workflow.WorkflowTask
import com.ixsafen.workflow.internal.workflow.model.DocumentUploadPayload
import io.reactivex.rxjava3.core.Observable

/** Shows the document capture screen for a document task and reports the uploaded document. */
internal class DisplayDocumentCaptureFlowProcessor {

    /**
     * The screen request is emitted at subscription, ahead of any UI event, and take(1) ends the
     * stream after the first Completed result. The cast fails the stream with ClassCastException
     * if the filter ever passes another event type.
     */
    fun process(task: WorkflowTask.DocumentTask, uiEvents: Observable<UIEvent>): Observable<ProcessorOutcome> = uiEvents
        .filter(DocumentCaptureFragmentResultFilter)
        .cast(UIEvent.OnFragmentResult.OnDocumentCaptureFragmentResult::class.java)
        .map(RxFunctionAdapter(DocumentCaptureResultSelector))
        .ofType(DocumentCaptureScreen.DocumentCaptureResult.Completed::class.java)
        .take(1)
        .map<ProcessorOutcome> { ProcessorOutcome.TaskCompleted(task.id, DocumentUploadPayload.UploadedArtifactPayload(it.documentId)) }
        .startWithItem(ProcessorOutcome.ShowScreen(DocumentCaptureScreen(task.documentType)))

    sealed class ProcessorOutcome {
        class ShowScreen(val screen: Screen) : ProcessorOutcome()

        class TaskCompleted(val taskId: String, val payload: DocumentUploadPayload) : ProcessorOutcome()
    }
}
