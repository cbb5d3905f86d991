/*
 * Exercises NetworkListPagingSource over a provider that serves two fixed pages from a map keyed
 * by page token. The provider counts each fetch that finds a page and adds the response to its own
 * cache. The first page, token null, points to page2, and page2's empty next token makes it the
 * last. load runs a 20-item Refresh synchronously and casts the result to a Page. The tests check
 * which entries survive the source's filtering, where headers and the final spacer go, the
 * previous and next keys, and when the cache spares a fetch.
 */
package com.lanvovo.android.network

import androidx.paging.PagingSource
import com.lanvovo.android.LanvovoApplication
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.cases.data.model.ListItemHeader
import com.lanvovo.android.cases.data.model.NetworkInfo
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.common.TextResource
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.injection.entrypoints.ClientEntryPoint
import com.lanvovo.android.injection.entrypoints.repository.LanvovoRepositoryEntryPoint
import com.lanvovo.android.injection.entrypoints.util.BaseApplicationEntryPoint
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.data.model.NetworkEntries
import com.lanvovo.android.network.data.model.NetworkFeedEntryHeader
import com.lanvovo.android.network.data.model.NetworkFeedListEntry
import com.lanvovo.android.network.data.model.NetworkFeedResponse
import com.lanvovo.android.network.data.paging.NetworkListPagingSource
import com.lanvovo.android.network.data.repository.NetworkEntriesProvider
import com.lanvovo.android.network.data.repository.NetworkRepository
import com.lanvovo.android.network.service.NetworkService
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.promotion.service.PromotionService
import com.lanvovo.backend.BackendHarness
import com.lanvovo.backend.ShadowRetrofitUtils
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.FeedProto.FeedListEntry.FeedEntryType
import dagger.hilt.EntryPoints
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The network feed's pages as the list shows them: NetworkListPagingSource over a feed provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanvovoApplication::class, shadows = [ShadowRetrofitUtils::class], instrumentedPackages = ["com.lanvovo.android.util.io"])
class NetworkFeedPagingTest {
    /**
     * The Robolectric application; the services and promotions below come from its Hilt entry
     * points.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val services = EntryPoints.get(app, LanvovoRepositoryEntryPoint::class.java).clientServiceFactory()
    /**
     * Shared by the source and the test, so a dismissal scheduled in a test is seen when the
     * source filters promotions.
     */
    private val promotions = PromotionRepository(app, EntryPoints.get(app, BaseApplicationEntryPoint::class.java).sharedPreferences(),
        services.getService(PromotionService::class.java))

    /** A feed that serves fixed pages and caches each under its token, as NetworkRepository does. */
    private val pages = mapOf<String?, NetworkFeedResponse>(
        null to page("page2",
            entry(FeedEntryType.CASE_HEADER, "c1", headerTitle = "Latest cases"),
            entry(FeedEntryType.PROMOTION_CARD, "p1", promotionId = "dismissed"),
            entry(FeedEntryType.PROMOTION_CARD, "p2", promotionId = "shown"),
            entry(FeedEntryType.UNRECOGNIZED, "u1"),
            entry(FeedEntryType.NETWORKS_CAROUSEL, "n1"),
            entry(FeedEntryType.NETWORK_CARDS, "n2")),
        "page2" to page("", entry(FeedEntryType.CASE_HEADER, "c2")))
    /**
     * Counts fetches that found a page; a load the source answers from the cache leaves it
     * unchanged.
     */
    private var fetches = 0
    private val feed = object : NetworkEntriesProvider() {
        // An unknown token gives null, which is neither counted nor cached.
        override suspend fun fetchNetworkFeed(pageToken: String?, networkPageLoadParams: NetworkPageLoadParams?) =
            pages[pageToken]?.also { fetches++; addToCache(pageToken, it) }
    }
    /**
     * Built on the counting provider and the shared promotions.
     */
    private val source = NetworkListPagingSource(MainScope(), feed,
        NetworkRepository(app, services.getService(NetworkService::class.java)),
        EntryPoints.get(app, ClientEntryPoint::class.java).contactRepository(), promotions)

    /**
     * Resets the shared server after each test, so the next test's app starts with none.
     */
    @After
    fun stop() { BackendHarness.server?.stop(); BackendHarness.server = null } // started for the app's first client

    /**
     * next is the following page's token; only the last page gets the empty string.
     */
    private fun page(next: String, vararg entries: NetworkFeedListEntry) = NetworkFeedResponse("1", entries.toList(), next, false,
        EmptyState(TextResource.fromText(""), TextResource.fromText(""), false, false), emptyList())

    /**
     * Every entry carries a case header with its own id; only entries given a headerTitle have a
     * non-empty header title.
     */
    private fun entry(type: FeedEntryType, id: String, headerTitle: String = "", promotionId: String = "") = NetworkFeedListEntry(type, id,
        CaseHeader(id, "", ContactInformation(), emptyMap(), 0, 0, emptyList(), false, 0, 0, false, false, false, false,
            draft = false, deleted = false, deletable = false, reactions = ReactionInfo(), avatars = emptyList(),
            networkInfo = NetworkInfo(1, "", "")),
        NetworkFeedEntryHeader(headerTitle, "lanvovo://feed"), NetworkEntries(emptyList()),
        ContactEntries(searchRequest = ContactsProto.SearchV3.Request.getDefaultInstance()), Promotion(promotionId))

    private fun load(key: String?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 20, false)) as PagingSource.LoadResult.Page<String, ItemData>
    }

    @Test
    fun eachEntryFollowsItsHeaderAndTheLastPageEndsWithASpacer() {
        // Dismissal of promotion "dismissed" is scheduled before the first load, so p1 is dropped
        // while p2 stays.
        promotions.schedulePromotionCardDismissal(Promotion("dismissed"))

        val first = load(null)
        // the header goes before its entry; dismissed promotions, unknown entries and a networks
        // carousel with no network left to join are dropped; network cards show even when empty
        assertEquals(listOf("header_c1", "c1", "p2", "n2"), first.data.map { it.itemId })
        // The header item carries the entry header's title and deeplink.
        assertEquals(ListItemHeader("Latest cases", deeplink = "lanvovo://feed"), first.data[0].data)
        // The first page has no previous key, and its next key is the token in its response.
        assertEquals(null to "page2", first.prevKey to first.nextKey)

        val second = load("page2")
        // The last page ends with an extra item whose id is spacer_100.
        assertEquals(listOf("c2", "spacer_100"), second.data.map { it.itemId })
        // Page2's previous key is FIRST_PAGE_KEY_PLACEHOLDER, and its empty next token becomes
        // null, which ends the list.
        assertEquals("FIRST_PAGE_KEY_PLACEHOLDER" to null, second.prevKey to second.nextKey)
        // Loading page2 mapped c2 to page2 in the provider.
        assertEquals("page2", feed.getPageKeyForEntryId("c2"))
    }

    @Test
    fun aPageIsServedFromTheCacheUntilItIsClearedAndAMissingPageIsAnError() {
        // The first page is loaded by key null and then by FIRST_PAGE_KEY_PLACEHOLDER.
        load(null)
        load("FIRST_PAGE_KEY_PLACEHOLDER")
        // Both loads cost one fetch, so the source serves the second key from the page the first
        // cached.
        assertEquals(1, fetches)
        // After the clear, the next load of the first page must fetch again.
        feed.clearPagesCache()
        load(null)
        assertEquals(2, fetches)

        // The key "gone" has no page, so the fetch returns null and the source must answer with an
        // Error rather than throw.
        val missing = runBlocking { source.load(PagingSource.LoadParams.Refresh("gone", 20, false)) }
        assertEquals(true, missing is PagingSource.LoadResult.Error)
    }
}
