/*
 * Answers any task passed to it with one Failed outcome that names the task's id, then completes;
 * no screen is ever shown.
 */
package com.ixsafen.workflow.internal.ui.processor

import com.ixsafen.workflow.IxsafenWorkflow.WorkflowException
import com.ixsafen.workflow.internal.workflow.WorkflowTask
import io.reactivex.rxjava3.core.Observable

/** Runs a face photo or face video task. */
class DisplayFaceCaptureFlowProcessor {

    // The face capture screens record with the camera and are not part of this build.
    fun process(task: WorkflowTask): Observable<ProcessorOutcome> =
        Observable.just(ProcessorOutcome.Failed(WorkflowException.WorkflowUnknownException("Face capture is not available for task ${task.id}")))

    /**
     * Failed is the only outcome, so a when over it needs just one branch.
     */
    sealed class ProcessorOutcome {
        class Failed(val exception: WorkflowException) : ProcessorOutcome()
    }
}
