/*
 * Rx predicate keeping only OnDocumentCaptureFragmentResult events, a narrower match than
 * FragmentResultFilter, which accepts any OnFragmentResult.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

internal object DocumentCaptureFragmentResultFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is UIEvent.OnFragmentResult.OnDocumentCaptureFragmentResult
    }
}
