/*
 * Turns a finished fetch into exactly one listener call: onError with the throwable, or onSuccess
 * with the supplied list, empty if it is null.
 */
package com.brisatra.core.services

import com.brisatra.core.listeners.BrisatraListener
import brisatra.internal.core.documents.model.DocumentData

class CountriesHandler(
    private val listener: BrisatraListener<List<DocumentData>>,
    private val countries: () -> List<DocumentData>?
) {
    /**
     * Handles the result of a fetch operation.
     */
    fun handleResult(e: Throwable?) {
        if (e != null) {
            listener.onError(e)
            return
        }
        listener.onSuccess(countries() ?: listOf())
    }
}
