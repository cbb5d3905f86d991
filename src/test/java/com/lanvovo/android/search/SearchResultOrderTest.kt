/*
 * Checks GlobalSearchResultItem's natural order: sorted() puts higher relevance first and, when
 * relevance ties, the larger timestamp first.
 */
package com.lanvovo.android.search

import com.lanvovo.android.search.data.model.GlobalSearchResultItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order in which the global search lists its hits. */
class SearchResultOrderTest {
    private fun hit(name: String, relevance: Long, ts: Long) = object : GlobalSearchResultItem(name, relevance, ts) {}

    @Test
    fun moreRelevantFirstThenNewerFirst() {
        // best leads with relevance 9. new and old tie at 5, and ts 200 beats 100.
        val hits = listOf(hit("old", 5, 100), hit("best", 9, 0), hit("new", 5, 200)).sorted()
        // data holds the first constructor argument, the name passed to hit.
        assertEquals(listOf("best", "new", "old"), hits.map { it.data })
    }
}
