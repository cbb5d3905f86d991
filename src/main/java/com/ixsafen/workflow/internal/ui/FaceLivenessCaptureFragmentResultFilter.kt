/*
 * Rx predicate that accepts only OnFaceLivenessCaptureFragmentResult events, dropping every other
 * kind of UI event.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

internal object FaceLivenessCaptureFragmentResultFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is UIEvent.OnFragmentResult.OnFaceLivenessCaptureFragmentResult
    }
}
