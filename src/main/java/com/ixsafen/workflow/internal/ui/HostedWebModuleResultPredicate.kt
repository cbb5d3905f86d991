/*
 * RxJava predicate that passes only OnHostedWebModuleResult fragment-result events out of a
 * UIEvent stream.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

object HostedWebModuleResultPredicate : Predicate<UIEvent> {
    override fun test(event: UIEvent): Boolean {
        return event is UIEvent.OnFragmentResult.OnHostedWebModuleResult
    }
}
