/*
 * Tests NetworkEntriesProvider's page bookkeeping on its own, without Robolectric: entries are
 * mapped to page keys, looked up by id, and the map is cleared. The provider's fetch returns null,
 * since only the mapping methods are used. entry builds a case-header list entry whose fields are
 * empty or zero apart from its id.
 */
package com.lanvovo.android.network

import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.cases.data.model.NetworkInfo
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.data.model.NetworkFeedEntryHeader
import com.lanvovo.android.network.data.model.NetworkFeedListEntry
import com.lanvovo.android.network.data.model.NetworkFeedResponse
import com.lanvovo.android.network.data.repository.NetworkEntriesProvider
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.FeedProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NetworkFeedPagesTest {

    private val feed = object : NetworkEntriesProvider() {
        override suspend fun fetchNetworkFeed(
            pageToken: String?,
            networkPageLoadParams: NetworkEntriesProvider.NetworkPageLoadParams?
        ): NetworkFeedResponse? = null
    }

    private fun entry(id: String) = NetworkFeedListEntry(
        FeedProto.FeedListEntry.FeedEntryType.CASE_HEADER, id,
        CaseHeader(id, "", ContactInformation(), emptyMap(), 0, 0, emptyList(), false, 0, 0, false, false, false, false,
            draft = false, deleted = false, deletable = false, reactions = ReactionInfo(), avatars = emptyList(),
            networkInfo = NetworkInfo(1, "", "")),
        NetworkFeedEntryHeader("", ""), NetworkEntries(emptyList()),
        ContactEntries(searchRequest = ContactsProto.SearchV3.Request.getDefaultInstance()), Promotion()
    )

    @Test
    fun feedEntriesBelongToTheLatestPageTheyCameInUntilThePagesAreCleared() {
        // Entry a is first mapped to FIRST_PAGE_KEY_PLACEHOLDER and then to page2.
        feed.mapEntryToPage(entry("a"), "FIRST_PAGE_KEY_PLACEHOLDER")
        feed.mapEntryToPage(entry("b"), "page2")
        feed.mapEntryToPage(entry("a"), "page2")
        // The later mapping of a wins, so its key reads page2.
        assertEquals("page2", feed.getPageKeyForEntryId("a"))
        // A null id gives null rather than throwing.
        assertNull(feed.getPageKeyForEntryId(null))

        feed.clearPagesCache()
        // After the clear, even b, mapped only once, has no key.
        assertNull(feed.getPageKeyForEntryId("b"))
    }
}
