/*
 * Reports a finished UUID download and, on success, updates BrisatraIdModelsService.documentCache
 * before calling the listener.
 */
package com.brisatra.core.services

import com.brisatra.core.listeners.BrisatraListener
import brisatra.internal.core.documents.model.DocumentData

class DocumentOnUuidHandler(
    private val listener: BrisatraListener<List<DocumentData>>,
    private val documents: () -> List<DocumentData>?,
    private val uuid: String
) {
    /**
     * Caches the downloaded documents for the UUID and reports the result.
     */
    fun handleResult(e: Throwable?) {
        if (e != null) {
            listener.onError(e)
            return
        }

        // A null download keeps any entry already cached for this uuid, and an empty list is
        // stored only if none exists.
        BrisatraIdModelsService.documentCache[uuid] = documents() ?: BrisatraIdModelsService.documentCache[uuid] ?: listOf()
        // The listener gets the fresh result, or an empty list, and never the cached fallback.
        listener.onSuccess(documents() ?: listOf())
    }
}
