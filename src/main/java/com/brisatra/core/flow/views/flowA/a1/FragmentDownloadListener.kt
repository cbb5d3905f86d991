/*
 * Forwards neural model download and unpacking events to an A1ChildFragment. Status texts and
 * progress go to its scan controller and UI thread. Once unpacking ends, a background thread loads
 * the classifier, stores it in ClassifierStore and fires the ready callback for the main or
 * alternate flow. Errors are logged or routed to handleError. The exception is a missing
 * classifier for the country, which triggers onNoClassifier in the main flow.
 */
package com.brisatra.core.flow.views.flowA.a1

import com.brisatra.core.R
import com.brisatra.core.Brisatra
import com.brisatra.core.exceptions.NoDocumentClassifierForCountryException
import com.brisatra.core.extensions.EMPTY
import com.brisatra.core.listeners.BrisatraDownloadNeuralModelListener
import sdk.shared.core.classifiers.ClassifierStore
import sdk.shared.core.session.ModelManager
import sdk.shared.core.ui.flow.scan.setup.A1ChildFragment
import sdk.shared.core.ui.flow.scan.setup.DownloadProgressUpdate
import kotlin.concurrent.thread

class FragmentDownloadListener(
    private val fragment: A1ChildFragment
) : BrisatraDownloadNeuralModelListener {

    override fun onDownloadStarted() {
        // Falls back to String.EMPTY when the fragment has no context.
        fragment.scanController.setStatusText(fragment.context?.getString(R.string.SCREEN_A_LOADING_TEXT) ?: String.EMPTY)
    }

    override fun onUnpackingStarted() {
        fragment.scanController.setStatusText(fragment.context?.getString(R.string.SCREEN_A_INIT_TEXT) ?: String.EMPTY)
        fragment.scanController.showUnpackingView()
    }

    override fun onDownloadFinished() {}

    override fun onDownloadProgress(value: Int) {
        val progressMessage = "update download progress: $value"
        // Posts the update to the UI thread. Nothing happens when the fragment has no activity.
        fragment.activity?.runOnUiThread(DownloadProgressUpdate(fragment, value))
    }

    override fun onUnpackingProgress(value: Int) {
        val progressMessage = "Unpacking progress: $value"
        fragment.activity?.runOnUiThread(DownloadProgressUpdate(fragment, value))
    }

    override fun onUnpackingFinished() {
        thread {
            run {
                // Loading runs on a new thread. A null classifier leaves the store untouched and
                // fires no callback.
                val classifier = ModelManager.instance.loadClassifier()
                if (classifier != null) {
                    ClassifierStore.classifier = classifier
                    if (!fragment.isAltFlow) A1ChildFragment.navCallbacks(fragment).onReady?.invoke()
                    else A1ChildFragment.navCallbacks(fragment).onReadyAlt?.invoke()
                }
            }
        }
    }

    override fun onUnpackingError(e: Throwable) {
        Brisatra.logger?.log(e)
        A1ChildFragment.handleError(fragment)
    }

    override fun onDownloadError(e: Throwable) {
        e.toString()
        if (e is NoDocumentClassifierForCountryException) {
            // In the alternate flow, a missing classifier for the country triggers no callback.
            if (!fragment.isAltFlow) A1ChildFragment.navCallbacks(fragment).onNoClassifier?.invoke()
        } else {
            A1ChildFragment.handleError(fragment)
        }
    }
}
