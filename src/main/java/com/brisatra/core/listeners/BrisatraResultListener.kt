/*
 * Callback contract reporting a BrisatraResult, an error, or a cancellation.
 */
package com.brisatra.core.listeners

import com.brisatra.core.result.BrisatraResult

interface BrisatraResultListener {
    fun onSuccess(result: BrisatraResult)
    fun onError(e: Throwable)
    fun onCanceled()
}
