package com.brisatra.core.listeners

/**
 * Listener interface for downloading and unpacking a neural model.
 */
interface BrisatraDownloadNeuralModelListener {
    /**
     * Unpacking and download each report start, progress, finish or error. The progress scale is
     * not fixed by this interface.
     */
    fun onUnpackingStarted()
    fun onUnpackingProgress(progress: Int)
    fun onUnpackingFinished()
    fun onUnpackingError(e: Throwable?)
    fun onDownloadStarted()
    fun onDownloadProgress(progress: Int)
    fun onDownloadFinished()
    fun onDownloadError(e: Throwable?)
}
