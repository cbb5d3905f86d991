/*
 * RxJava predicate that passes a WorkflowTask only when it is an UnsupportedTask.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.WorkflowTask
import io.reactivex.rxjava3.functions.Predicate

object UnsupportedTaskPredicate : Predicate<WorkflowTask> {
    override fun test(task: WorkflowTask): Boolean {
        return task is WorkflowTask.UnsupportedTask
    }
}
