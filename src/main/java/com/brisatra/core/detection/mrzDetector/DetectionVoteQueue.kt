/*
 * Keeps a sliding window of the latest boolean votes: once the queue holds maxSize entries, each
 * insertion drops the oldest one. majorityVote counts the current contents.
 */
package com.brisatra.core.detection.mrzDetector

class DetectionVoteQueue(private val maxSize: Int) : ArrayList<Boolean>(maxSize) {
    fun addVote(element: Boolean): Boolean {
        // Using >= keeps size at or below maxSize. With maxSize 3 and [t,f,t], adding f gives
        // [f,t,f].
        if (size >= maxSize) {
            removeAt(0)
        }
        return super.add(element)
    }

    override fun add(element: Boolean): Boolean {
        if (size >= maxSize) {
            removeAt(0)
        }
        return super.add(element)
    }

    /**
     * Returns key value pair of first most common vote, and its occurance. (most common element, occurances).
     * The tie winner is based on the first occurance.
     */
    fun majorityVote(): Pair<Boolean, Int> {
        // Grouping by the boolean itself yields at most two keys, counted in the order they were
        // first seen.
        val groupedAndCounted = VoteGrouping(this).eachCount()
        // Get maximum occurring key
        var maxEntry: Map.Entry<Boolean, Int>? = null
        val it = groupedAndCounted.iterator()
        if (it.hasNext()) {
            maxEntry = it.next()
            var maxVal = maxEntry.value
            while (it.hasNext()) {
                val entry = it.next()
                val value = entry.value
                // The strict < keeps the earlier key on a tie, so [t,f] returns (true,1).
                if (maxVal < value) {
                    maxEntry = entry
                    maxVal = value
                }
            }
        }
        return if (maxEntry != null) {
            Pair(maxEntry.key, maxEntry.value)
        } else {
            // An empty queue yields (false,0).
            Pair(false, 0)
        }
    }

    class VoteGrouping(private val source: Iterable<Boolean>) : Grouping<Boolean, Boolean> {
        override fun keyOf(element: Boolean): Boolean {
            return element
        }

        override fun sourceIterator(): Iterator<Boolean> {
            return source.iterator()
        }
    }
}
