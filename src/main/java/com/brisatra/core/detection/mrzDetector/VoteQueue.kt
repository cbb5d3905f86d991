package com.brisatra.core.detection.mrzDetector

import sdk.core.impl.detection.mrz.RecognitionResult
import sdk.core.impl.detection.mrz.ResultKey
import kotlin.collections.ArrayList

/**
 * Collection of previous notable detection results.
 */
class VoteQueue(private val maxSize: Int) : ArrayList<RecognitionResult>() {
    /**
     * Groups results by ResultKey so equal keys are counted together.
     */
    class DetectionGrouping(private val source: Iterable<ResultKey>) :
        Grouping<ResultKey, ResultKey> {
        /**
         * returns grouping element
         */
        override fun keyOf(element: ResultKey): ResultKey {
            return element
        }

        /**
         * returns an iterator over the source keys.
         */
        override fun sourceIterator(): Iterator<ResultKey> {
            return source.iterator()
        }
    }

    override fun add(element: RecognitionResult): Boolean {
        // The check runs before the append with a strict >, so the list can hold up to maxSize + 2
        // entries.
        if (size > maxSize) {
            // Delete the oldest element when the max size is exceeded
            val detectionResult = first()
            // The native frame is freed before the oldest entry is dropped, keeping the native
            // cache in step with the queue.
            NativeCharBridge.removeFrame(detectionResult.location)
            removeFirst()
        }
        return super.add(element)
    }


    /**
     * Fetches all results that matched the input prefixed result by their prefixed letters.
     */
    fun getMatchingResults(prefixResult: RecognitionResult): List<RecognitionResult> {
        // Matching uses ResultKey equality, which follows the prefixed MRZ text.
        return map { ResultKey(it) }.groupBy {
            it
        }[ResultKey(prefixResult)].orEmpty().map { it.result }
    }

    /**
     * Fetches the most common RecognitionResult inside the voting queue, based on prefixed MRZ text.
     */
    fun majorityVote(): Pair<RecognitionResult, Int>? {
        val prefixedResults = map { ResultKey(it) }

        // Counts keep first-occurrence order, so the earliest result wins a tie.
        val groupedAndCounted = DetectionGrouping(prefixedResults).eachCount()

        // Get maximum occurring key
        val it = groupedAndCounted.iterator()
        if (it.hasNext()) {
            var maxEntry: Map.Entry<ResultKey, Int>? = it.next()
            var maxVal = maxEntry!!.value
            while(it.hasNext()) {
                val entry = it.next()
                val value = entry.value
                if (maxVal < value) {
                    maxEntry = entry
                    maxVal = value
                }
            }
            // Returns the result held by the winning group's first key, with its count.
            return Pair(maxEntry!!.key.result, maxEntry.value)
        }
        // Null when the queue is empty.
        return null
    }
}
