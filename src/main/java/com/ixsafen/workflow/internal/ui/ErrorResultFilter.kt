/*
 * Rx predicate that keeps only CaptureResult.ErrorResult values, letting error results be handled
 * apart from other results.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.model.CaptureResult
import io.reactivex.rxjava3.functions.Predicate

internal object ErrorResultFilter : Predicate<Any> {
    override fun test(data: Any): Boolean {
        return data is CaptureResult.ErrorResult
    }
}
