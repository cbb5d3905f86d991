/*
 * Rx predicate that lets only UIEvent.OnActivityResult items through a mixed event stream.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

internal object ActivityResultFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is UIEvent.OnActivityResult
    }
}
