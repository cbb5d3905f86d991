/*
 * Rx predicate that passes only WorkflowTask.DocumentTask items and drops every other task or
 * value.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.WorkflowTask
import io.reactivex.rxjava3.functions.Predicate

internal object DocumentTaskFilter : Predicate<Any> {
    override fun test(data: Any): Boolean = data is WorkflowTask.DocumentTask
}
