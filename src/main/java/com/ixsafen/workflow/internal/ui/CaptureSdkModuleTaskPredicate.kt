/*
 * Stateless RxJava predicate: a stream filter passes a WorkflowTask only if it is a
 * CaptureSdkModuleTask.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.WorkflowTask
import io.reactivex.rxjava3.functions.Predicate

object CaptureSdkModuleTaskPredicate : Predicate<WorkflowTask> {
    override fun test(task: WorkflowTask): Boolean {
        return task is WorkflowTask.CaptureSdkModuleTask
    }
}
