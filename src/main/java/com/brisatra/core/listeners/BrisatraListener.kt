package com.brisatra.core.listeners

/**
 * Generic interface for receiving a result or an error
 */
interface BrisatraListener<E> {

    /**
     * Receives either a result of type E or an error.
     */
    fun onSuccess(result: E)
    fun onError(e: Throwable)
}
