/*
 * Rx predicate for UIEvent.OnStop items; ScreenStartUntilStop uses it to find the stop event.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

internal object StopEventFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is UIEvent.OnStop
    }
}
