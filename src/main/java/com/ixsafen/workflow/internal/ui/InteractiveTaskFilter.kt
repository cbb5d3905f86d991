/*
 * Rx predicate passing only FlowTask.InteractiveTask values; InteractiveTasksFilter performs the
 * same type check.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.FlowTask
import io.reactivex.rxjava3.functions.Predicate

internal object InteractiveTaskFilter : Predicate<Any> {

    override fun test(data: Any): Boolean {
        return data is FlowTask.InteractiveTask
    }
}
