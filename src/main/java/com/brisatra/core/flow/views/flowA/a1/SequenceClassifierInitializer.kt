/*
 * Builds the MRZ sequence classifier for an A1ChildFragment and hands it to the UI thread through
 * UpdateClassifierRunnable. It signals readiness at once when automatic document classification is
 * disabled.
 */
package com.brisatra.core.flow.views.flowA.a1

import com.brisatra.core.ocr.classifier.SequenceClassifier
import sdk.shared.core.SdkCore
import sdk.shared.core.ui.flow.scan.setup.A1ChildFragment
import sdk.shared.core.ui.flow.scan.setup.UpdateClassifierRunnable

class SequenceClassifierInitializer(
    private val fragment: A1ChildFragment
) : () -> Unit {

    override fun invoke() {
        val classifier = SequenceClassifier(fragment.requireContext(), false, "ocr-mrz-t2")
        fragment.activity?.runOnUiThread(UpdateClassifierRunnable(classifier))

        // When that classification is enabled, onReady is not fired here.
        if (!SdkCore.AppConfig.settings.automaticDocumentClassificationIsEnabled()) {
            A1ChildFragment.navCallbacks(fragment).onReady?.invoke()
        }
    }
}
