/*
 * Rx predicate that passes only UIEvent.OnStart items from a mixed UI event stream.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

internal object StartEventFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is UIEvent.OnStart
    }
}
