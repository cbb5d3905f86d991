/*
 * Forwards a download's events to the app's listener; when the download finishes, it tells the app
 * and then unpacks the model on the same thread.
 */
package sdk.core.internal.progress

import android.content.Context
import com.brisatra.core.listeners.BrisatraDownloadNeuralModelListener
import com.brisatra.core.services.BrisatraNeuralModelsService

/** Hands a model download's progress on to the app's listener and unpacks the model once it is in. */
class DownloadProgressListener(private val listener: BrisatraDownloadNeuralModelListener, private val context: Context) {
    fun onStarted() = listener.onDownloadStarted()
    fun onProgress(progress: Int) = listener.onDownloadProgress(progress)
    fun onError(e: Throwable) = listener.onDownloadError(e)

    fun onFinished() {
        listener.onDownloadFinished()
        // Runs after onDownloadFinished, so the app learns the download ended before unpacking
        // starts.
        BrisatraNeuralModelsService.unpackModel(context, listener)
    }
}
