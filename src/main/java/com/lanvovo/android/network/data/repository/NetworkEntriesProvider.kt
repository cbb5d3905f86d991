/*
 * Serves as a base for network feed sources: subclasses fetch feed pages, paging-cache calls go to
 * a delegated PagingDataCache, and a map records which page key each entry id was seen on.
 * Subclasses call mapEntryToPage so that getPageKeyForEntryId can find an entry's page.
 */
package com.lanvovo.android.network.data.repository

import com.lanvovo.android.core.data.paging.util.PagingDataCache
import com.lanvovo.android.core.data.paging.util.PagingDataCacheImpl
import com.lanvovo.android.network.data.model.NetworkFeedListEntry
import com.lanvovo.android.network.data.model.NetworkFeedResponse

abstract class NetworkEntriesProvider(
    private val cache: PagingDataCache<NetworkFeedResponse> = PagingDataCacheImpl()
) : PagingDataCache<NetworkFeedResponse> by cache {

    abstract suspend fun fetchNetworkFeed(
        pageToken: String?,
        networkPageLoadParams: NetworkPageLoadParams?
    ): NetworkFeedResponse?

    val entryIdByPage: MutableMap<CharSequence, String> = LinkedHashMap()

    /**
     * Returns null both for a null id and for an id that was never mapped.
     */
    fun getPageKeyForEntryId(entryId: CharSequence?): String? {
        return entryId?.let { entryIdByPage[it] }
    }

    /**
     * Mapping the same entry id again overwrites its earlier page key, so the latest page wins.
     */
    open fun mapEntryToPage(networkFeedListEntry: NetworkFeedListEntry, pageKey: String) {
        entryIdByPage[networkFeedListEntry.entryId] = pageKey
    }

    /**
     * Clearing the map together with the delegated cache keeps page-key lookups from naming pages
     * of the cleared data.
     */
    override fun clearPagesCache() {
        cache.clearPagesCache()
        entryIdByPage.clear()
    }

    data class NetworkPageLoadParams(
        val networkId: Long,
        val categoryId: Long,
    )
}
