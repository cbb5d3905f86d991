/*
 * Rx predicate that accepts any UIEvent.OnFragmentResult, making the same type check as
 * FragmentResultFilter.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

internal object LivenessFragmentResultFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is UIEvent.OnFragmentResult
    }
}
