/*
 * Loads a network feed page by page for Paging 3, keyed by string page tokens, and turns each feed
 * entry into display items. load reads a page from the entries provider's cache when one exists
 * and otherwise fetches it. It then records which page each entry came from and links the next
 * page back to this one. Finally it filters entries and maps them to ItemData. Contact carousel
 * entries are first replaced with cached contact entries through the delegated
 * ContactEntriesCache. getRefreshKey depends on the entry-to-page map that load fills, so it can
 * only resolve entries that have already been loaded.
 */
package com.lanvovo.android.network.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanvovo.android.cases.data.model.ListItemHeader
import com.lanvovo.android.contacts.util.ContactEntriesCache
import com.lanvovo.android.contacts.util.ContactEntriesCacheImpl
import com.lanvovo.android.contacts.util.ContactEntriesCacheKey
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.model.asItemData
import com.lanvovo.android.network.data.model.NetworkFeedListEntry
import com.lanvovo.android.network.data.repository.NetworkEntriesProvider
import com.lanvovo.android.network.data.repository.NetworkRepository
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.ui.util.Spacer
import com.lanvovo.protocol.FeedProto
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Contact caching is delegated to a ContactEntriesCacheImpl built on contactRepository, and
 * networkPageLoadParams is passed to every network fetch.
 */
class NetworkListPagingSource(
    private val viewModelScope: CoroutineScope,
    private val networkEntriesProvider: NetworkEntriesProvider,
    private val networkRepository: NetworkRepository,
    private val contactRepository: ContactRepository,
    private val promotionRepository: PromotionRepository,
    private val networkPageLoadParams: NetworkEntriesProvider.NetworkPageLoadParams? = null,
) : PagingSource<String, ItemData>(), ContactEntriesCache by ContactEntriesCacheImpl(contactRepository) {

    override fun getRefreshKey(state: PagingState<String, ItemData>): String? {
        // Returns null when the state has no anchor position; otherwise returns the page token
        // recorded for the itemId of the item nearest the anchor.
        return state.anchorPosition?.let { anchorPosition ->
            val sequence = state.closestItemToPosition(anchorPosition)?.itemId
            networkEntriesProvider.getPageKeyForEntryId(sequence)
        }
    }

    // Swaps in cached contact entries for contact carousel entries when available
    suspend fun NetworkFeedListEntry.takeFeedListEntry(): NetworkFeedListEntry {
        // Only contacts carousel entries are rewritten; every other type is returned as the same
        // instance.
        if(entryType != FeedProto.FeedListEntry.FeedEntryType.CONTACTS_CAROUSEL) {
            return this
        }
        // The entry's own contact entries are the fallback, and the cache key is derived from its
        // entryId.
        val updatedEntries = getContactEntriesCachedOrDefault(
            scope = viewModelScope,
            key = getContactEntriesCacheKey(),
            fallbackEntries = contactEntries
        )
        // When the cache yields null, the unchanged entry is kept.
        return updatedEntries?.let { entries ->
            copy(
                contactEntries = entries
            )
        } ?: this
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ItemData> {
        return try {
            // A null key marks the first load, and this fixed string gives that page a key for the
            // cache and the page links, while fetchNetworkFeed still receives the raw null key.
            val requestToken: String = params.key ?: "FIRST_PAGE_KEY_PLACEHOLDER"

            val cachedResponse = networkEntriesProvider.getPageFromCache(
                pageKey = requestToken
            )

            Timber.d("fetching feed...token: ${params.key}...cachedResponse entries: ${cachedResponse?.entryList?.size}")

            // A cache hit skips the network request entirely.
            val response = cachedResponse ?: networkEntriesProvider.fetchNetworkFeed(
                pageToken = params.key,
                networkPageLoadParams = networkPageLoadParams
            )

            // A null response or an empty entry list becomes an IOException, which the catch below
            // turns into LoadResult.Error.
            if(response == null){
                throw IOException("No response from retrieveCaseList")
            }
            val entries = response.entryList
            if (entries.isEmpty()) {
                throw IOException("No data for the feed")
            }
            // Records the page of each entry so that getRefreshKey can later map an item back to
            // its token.
            response.entryList.forEach { entry ->
                networkEntriesProvider.mapEntryToPage(entry, requestToken)
            }

            // Stores this page as the previous key of the next one; for example, page A returning
            // nextPage B stores A under B, so loading B gives prevKey A.
            if(response.nextPage.isNotBlank()) {
                networkEntriesProvider.putPrevPageKey(response.nextPage, requestToken)
            }

            val prevKey = networkEntriesProvider.getPrevPageKey(requestToken)
            // Dismissed promotion ids are read once per load and checked for every entry.
            val dismissedPromotionCardIds = promotionRepository.getDismissedPromotionCards()
            LoadResult.Page(
                data = response.entryList.mapNotNull { rawEntry ->
                    val entry = rawEntry.takeFeedListEntry()

                    // Unrecognized entries are dropped completely, including any header they
                    // carry.
                    if (entry.entryType == FeedProto.FeedListEntry.FeedEntryType.UNRECOGNIZED) {
                        return@mapNotNull null
                    }

                    if(entry.entryType == FeedProto.FeedListEntry.FeedEntryType.PROMOTION_CARD) {
                        // A dismissed promotion removes the whole entry, header included.
                        if(dismissedPromotionCardIds.contains(entry.promotion.promotionId)){
                            Timber.d("ignoring dismissed promotion card id: ${entry.promotion.promotionId}")
                            return@mapNotNull null
                        }
                    }

                    // Each entry yields zero, one or two items; the header's id gets a "header_"
                    // prefix so it stays distinct from the entry's own itemId.
                    buildList<ItemData> {
                        if (entry.networkFeedEntryHeader.title.isNotEmpty()) {
                            add(
                                ListItemHeader(
                                    title = entry.networkFeedEntryHeader.title,
                                    deeplink = entry.networkFeedEntryHeader.deeplink
                                ).asItemData(
                                    itemId = "header_${entry.entryId}"
                                )
                            )
                        }

                        when (entry.entryType) {
                            FeedProto.FeedListEntry.FeedEntryType.CASE_HEADER -> {
                                add(
                                    entry.caseHeader.asItemData(
                                        itemId = entry.entryId
                                    )
                                )
                            }
                            FeedProto.FeedListEntry.FeedEntryType.PROMOTION_CARD -> {
                                add(
                                    entry.promotion.asItemData(
                                        itemId = entry.entryId
                                    )
                                )
                            }
                            FeedProto.FeedListEntry.FeedEntryType.CONTACTS_CAROUSEL -> {
                                add(
                                    entry.contactEntries.asItemData(
                                        itemId = entry.entryId
                                    )
                                )
                            }
                            FeedProto.FeedListEntry.FeedEntryType.NETWORKS_CAROUSEL -> {
                                // The carousel is added only if some cards remain after joined
                                // networks are removed, but its header is still added when none
                                // remain.
                                networkRepository.filterOutJoinedNetworks(entry.networkEntries).let { filteredEntries ->
                                    if (filteredEntries.networkCards.isNotEmpty()) {
                                        add(
                                            filteredEntries.asItemData(
                                                itemId = entry.entryId
                                            )
                                        )
                                    }
                                }
                            }
                            FeedProto.FeedListEntry.FeedEntryType.NETWORK_CARDS -> {
                                add(
                                    entry.networkEntries.asItemData(
                                        itemId = entry.entryId
                                    )
                                )
                            }
                            else -> {

                            }
                        }
                    }
                }.flatten().let {

                    // A blank nextPage marks the last page, which gets a trailing spacer item.
                    val next = response.nextPage.takeIf { token ->
                        token.isNotBlank()
                    }

                    if (next == null) {
                        return@let it + Spacer(
                            space = 100
                        ).asItemData(
                            itemId = "spacer_100"
                        )
                    }

                    return@let it
                },
                prevKey = prevKey,
                nextKey = response.nextPage.takeIf { token ->
                    token.isNotBlank()
                }
            )
        } catch (e: Exception) {
            // Any failure is logged and reported as an error result instead of being thrown to the
            // pager.
            Timber.d(e)
            // Return error result to indicate that the loading operation failed
            LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * The cache key combines a prefixed entryId with the entry's current contact entries.
         */
        fun NetworkFeedListEntry.getContactEntriesCacheKey() = ContactEntriesCacheKey(
            id = "feed_entry_$entryId",
            contactEntries = contactEntries
        )
    }

    /**
     * Paging would otherwise treat a load whose key repeats the previous load's key as an error,
     * so repeated keys are allowed here.
     */
    override val keyReuseSupported: Boolean
        get() = true
}
