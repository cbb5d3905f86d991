/*
 * Rx predicate with the same effect as InteractiveTaskFilter: true only for
 * FlowTask.InteractiveTask.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.FlowTask
import io.reactivex.rxjava3.functions.Predicate

internal object InteractiveTasksFilter : Predicate<Any> {
    override fun test(data: Any): Boolean = data is FlowTask.InteractiveTask
}
