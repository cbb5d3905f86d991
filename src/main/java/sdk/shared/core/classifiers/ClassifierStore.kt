/*
 * A shared slot for the MRZ sequence classifier; it stays null until something stores one.
 */
package sdk.shared.core.classifiers

import com.brisatra.core.ocr.classifier.SequenceClassifier

/** The classifiers the scan screens read, once the set-up screen has loaded them. */
object ClassifierStore {
    var sequenceClassifier: SequenceClassifier? = null
}
