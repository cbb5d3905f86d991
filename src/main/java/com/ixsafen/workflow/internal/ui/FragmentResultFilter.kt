/*
 * Rx predicate that accepts any UIEvent.OnFragmentResult, including every subtype such as the
 * document capture result.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

internal object FragmentResultFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is UIEvent.OnFragmentResult
    }
}
