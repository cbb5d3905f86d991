/*
 * Completion callback that logs the error if one is given, or else a finished message.
 */
package com.brisatra.core.services

import com.brisatra.core.Brisatra

internal object BeaconCompletionLogger : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.let { Brisatra.logger?.log(throwable) } ?: Brisatra.logger?.log("Finished sending beacon")
    }

}
