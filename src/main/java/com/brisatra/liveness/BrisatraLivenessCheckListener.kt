package com.brisatra.liveness

import com.brisatra.liveness.result.BrisatraLivenessCheckResults

/**
 * Callback supplied to BrisatraLiveness.start; receives either an error or the final results.
 */
interface BrisatraLivenessCheckListener {
    fun onError(e: Throwable)
    fun onResult(results: BrisatraLivenessCheckResults)
}
