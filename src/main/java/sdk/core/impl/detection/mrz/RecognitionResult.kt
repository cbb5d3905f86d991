/*
 * An MRZ read from one frame; prefix is the first five characters, or the whole text if it is
 * shorter.
 */
package sdk.core.impl.detection.mrz

/** An MRZ read from one frame: where it was and its text, the first five characters its prefix. */
class RecognitionResult(val location: MrzLocation, val text: String) {
    val prefix get() = text.take(5)
}
