/*
 * A Runnable that stores the loaded classifier in ClassifierStore when it runs, replacing any
 * earlier one.
 */
package sdk.shared.core.ui.flow.scan.setup

import com.brisatra.core.ocr.classifier.SequenceClassifier
import sdk.shared.core.classifiers.ClassifierStore

/** Makes a loaded MRZ classifier the one the scan uses. */
class UpdateClassifierRunnable(private val classifier: SequenceClassifier) : Runnable {
    override fun run() {
        ClassifierStore.sequenceClassifier = classifier
    }
}
