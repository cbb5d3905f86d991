package com.brisatra.core.listeners

/**
 * Generic [BrisatraListener] with progress reporting
 */
interface BrisatraListenerWithProgress<E> : BrisatraListener<E> {
    /**
     * Progress updates arrive alongside the success and error callbacks.
     */
    fun onProgress(progress: Int)
}
