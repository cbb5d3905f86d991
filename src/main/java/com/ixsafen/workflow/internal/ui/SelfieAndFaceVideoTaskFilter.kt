/*
 * Kotlin one-argument function that returns true for face video and face photo tasks, so a filter
 * using it keeps only those two kinds.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.WorkflowTask
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object SelfieAndFaceVideoTaskFilter : Lambda<Boolean>(1), Function1<WorkflowTask, Boolean> {
    override fun invoke(task: WorkflowTask): Boolean {
        return task is WorkflowTask.FaceVideoTask || task is WorkflowTask.FacePhotoTask
    }
}
