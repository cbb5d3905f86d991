/*
 * RxJava predicate that passes a UIEvent only when it is an OnStart event.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

object OnStartPredicate : Predicate<UIEvent> {
    override fun test(event: UIEvent): Boolean {
        return event is UIEvent.OnStart
    }
}
