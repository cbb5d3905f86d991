/*
 * Wraps a result so that sets and maps group results by prefix alone, so any two texts starting
 * P<NLD give equal keys.
 */
package sdk.core.impl.detection.mrz

/** Groups recognition results by their MRZ prefix: two keys are equal when the prefixes are. */
class ResultKey(val result: RecognitionResult) {
    override fun equals(other: Any?) = other is ResultKey && other.result.prefix == result.prefix

    override fun hashCode() = result.prefix.hashCode()
}
