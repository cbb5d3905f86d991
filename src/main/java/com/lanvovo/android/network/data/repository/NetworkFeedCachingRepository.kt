/*
 * Keeps pages of the network feed in a cache, along with an index from each entry's content key to
 * the page that holds it, so one entry can be found, replaced or removed without reloading the
 * feed. Page fetches go through fetchNetworkFeed. Push envelopes and PIN events are collected for
 * as long as the injected scope lives; they either clear the whole cache or schedule a background
 * refresh of one case header. Two counter flows tell observers when the cache was wiped or when a
 * single entry changed. A badge flag and the version of the latest first page tie fetchNetworkFeed
 * to markFeedAsSeen.
 */
package com.lanvovo.android.network.data.repository

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.network.data.mapper.convertTo
import com.lanvovo.android.network.data.model.NetworkFeedListEntry
import com.lanvovo.android.network.data.model.NetworkFeedResponse
import com.lanvovo.android.network.data.repository.worker.UpdateCaseHeaderOnFeedWorker
import com.lanvovo.android.network.service.NetworkService
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.protocol.data.model.ProtocolErrorException
import com.lanvovo.android.protocol.util.isDefaultValue
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.security.screenguardian.data.model.PinEvent
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.FeedProto.FeedListEntry
import com.lanvovo.protocol.MiscProto.CasesTab
import com.lanvovo.protocol.Protos.Envelope.Type.CASE_REPLY
import com.lanvovo.protocol.Protos.Envelope.Type.CASE_UPDATED
import com.lanvovo.protocol.Protos.Envelope.Type.NEW_CASE
import com.lanvovo.protocol.Protos.Envelope.Type.REFRESH_FEED
import com.lanvovo.protocol.Protos.Error.ErrorCode
import com.lanvovo.protocol.feedRequest
import com.lanvovo.protocol.feedSeenRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * applicationScope is not stored; it is only used in init to start two collectors that run until
 * that scope is cancelled.
 */
@Suppress("LongParameterList")
class NetworkFeedCachingRepository @Inject constructor(
    private val context: Context,
    applicationScope: CoroutineScope,
    private val envelopeRepository: EnvelopeRepository,
    private val casesRepository: CasesRepository,
    private val networkService: NetworkService,
    private val securityRepository: SecurityRepository,
    private val promotionRepository: PromotionRepository
) : NetworkEntriesProvider() {

    // in memory cache to map a content id (CASE/PROMO, etc) to the pageKey.
    // This allows the various actions (locate case, remove promotion, etc)
    // to not require keeping the entire feed response loaded in memory in order to perform these actions
    // check getFeedCacheKey() to see how the cache key is generated
    private val feedContentIdPageMap = mutableMapOf<String, String>()

    /**
     * Only used to detect the very first markFeedAsSeen call; it is incremented on every call.
     */
    private var markAsSeenCount = 0
    /**
     * Version of the most recently fetched first page; it stays null until such a fetch and is
     * reset to null after the server accepts it as seen.
     */
    private var unseenFeedResponseVersion: String? = null
    /**
     * False until the first first-page fetch, which alone takes the server's showBadge value;
     * later first-page fetches can only clear the badge.
     */
    private var showBadgeInitialized = false

    /**
     * StateFlow drops equal values, so an increasing counter makes each invalidation a distinct
     * emission; a slow collector may skip intermediate counts but always sees the latest.
     */
    private val _invalidatedCacheVersionFlow = MutableStateFlow(0)
    val invalidatedFeedResponseCacheVersionFlow = _invalidatedCacheVersionFlow.asSharedFlow()

    /**
     * Bumped when a single entry is replaced or removed, as opposed to a full clear.
     */
    private val _alteredFeedResponseCacheVersionFlow = MutableStateFlow(0)
    val alteredFeedResponseCacheVersionFlow = _alteredFeedResponseCacheVersionFlow.asSharedFlow()

    private val _feedBadgeFlow = MutableStateFlow(false)
    val feedBadgeFlow = _feedBadgeFlow.asSharedFlow()

    init {
        applicationScope.launch {
            // A REFRESH_FEED envelope wipes everything, while case envelopes only touch one cached
            // header or the badge.
            envelopeRepository.envelopeFlow.collect { envelope ->
                when (envelope.type) {
                    REFRESH_FEED -> {
                        Timber.d("${envelope.type}...received")
                        clearCache()
                    }
                    CASE_UPDATED, CASE_REPLY -> {
                        val caseId = envelope.caseId
                        Timber.d("${envelope.type}...received..caseId: $caseId")
                        if (caseId.isNotEmpty()) {
                            scheduleCaseHeaderUpdateOnCache(caseId)

                            // The badge is raised only if the envelope carries a non-default
                            // notification aimed at the feed tab, and the case is not the one
                            // currently open; an update to the open case refreshes its header but
                            // leaves the badge alone.
                            if (!envelope.notification.isDefaultValue() &&
                                envelope.tab == CasesTab.NETWORK_FEED_TAB && caseId != casesRepository.getCurrentCaseId()
                            ) {
                                setShowBadge(true)
                            }
                        }
                    }
                    NEW_CASE -> {
                        val caseId = envelope.caseId
                        Timber.d("${envelope.type}...received..caseId: $caseId")
                        if (caseId.isNotEmpty()) {
                            // Unlike updates, a new case schedules no header refresh and skips the
                            // current-case check.
                            if (!envelope.notification.isDefaultValue() &&
                                envelope.tab == CasesTab.NETWORK_FEED_TAB
                            ) {
                                setShowBadge(true)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        applicationScope.launch {
            securityRepository.pinEventFlow.collect {
                // Null events are ignored; entering or expiring the PIN both drop every cached
                // page.
                it?.let {
                    Timber.d("on pin event: $it")
                    when (it.type) {
                        PinEvent.Type.ENTERED -> {
                            clearCache()
                        }
                        PinEvent.Type.EXPIRED -> {
                            clearCache()
                        }
                        else -> {}
                    }
                }
            }
        }

        logInitialized(NetworkFeedCachingRepository::class.java)
    }

    /**
     * A null nextPageToken means the first page. Any exception is logged and turned into null, and
     * because caching happens last, a failed fetch leaves the cache as it was.
     */
    override suspend fun fetchNetworkFeed(
        nextPageToken: String?,
        params: NetworkPageLoadParams?
    ): NetworkFeedResponse? {
        Timber.d("fetchFeedResponse() called....nextPageToken: $nextPageToken")
        try {

            val request = feedRequest {
                nextPageToken?.let { this.page = it }
            }
            val feedResponse = networkService.retrieveFeed(request).convertTo(context)

            // setting the promotionCards in the promotion repository
            val promotionCards = feedResponse.entryList.filter {
                it.entryType == FeedListEntry.FeedEntryType.PROMOTION_CARD
            }.map { it.promotion }
            promotionRepository.setPromotionCards(CasesTab.NETWORK_FEED_TAB, promotionCards.toMutableList())

            Timber.d(
                "nextPageToken: $nextPageToken" +
                    "...feedResponse.version: ${feedResponse.version}" +
                    ", feedResponse.showBadge: ${feedResponse.showBadge}"
            )
            // For example, if the first fetch has showBadge true, the badge turns on; if the first
            // page is fetched again later while the badge is on, it turns off even when the server
            // says true.
            if (nextPageToken == null) {
                unseenFeedResponseVersion = feedResponse.version

                // just initialized, set the show badge
                if (!showBadgeInitialized) {
                    setShowBadge(feedResponse.showBadge)
                    showBadgeInitialized = true
                } else if (isShowingBadge()) {
                    setShowBadge(false)
                }
            }

            // adding response to cache
            addToCache(nextPageToken, feedResponse)

            return feedResponse
        } catch (e: Exception) {
            Timber.d(e, "error fetchFeedList")
            return null
        }
    }

    suspend fun markFeedAsSeen() {
        Timber.d(
            "markFeedAsSeen() called" +
                "...cachedResponseFeedVersion: $unseenFeedResponseVersion" +
                "...markAsSeenCount: $markAsSeenCount"
        )

        // for the first call
        if (markAsSeenCount++ == 0) {
            setShowBadge(false)
        }

        unseenFeedResponseVersion?.let {
            try {
                // An empty version returns early with no request; the version is kept, and the
                // badge change above still happens.
                if (it.isEmpty()) {
                    return
                }

                val request = feedSeenRequest {
                    feedVersion = it
                }
                val response = networkService.markFeedAsSeen(request)
                if (response.isSuccessful) {
                    // marked ok cool, let's clean some stuff

                    // but before removing the feed version
                    // let's make sure it wasn't actually updated already
                    if (unseenFeedResponseVersion == it) {
                        unseenFeedResponseVersion = null
                    }
                }
            } catch (ex: Exception) {
                // On failure the version stays set, so the next call retries it.
                Timber.e(ex, "Error attempting to mark feed as seen...version: $unseenFeedResponseVersion")
            }
        }
    }

    /**
     * Queues a worker, delayed 500 ms and gated on a network connection, that receives the case id
     * under "case_id".
     */
    fun scheduleCaseHeaderUpdateOnCache(caseId: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val emailDeleteBuilder = OneTimeWorkRequest.Builder(UpdateCaseHeaderOnFeedWorker::class.java)
            .setInitialDelay(500, TimeUnit.MILLISECONDS)

        val inputData = workDataOf(
            "case_id" to caseId
        )

        val deleteRequest = emailDeleteBuilder
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        // The unique name is per case and REPLACE cancels a still-pending request, so a burst of
        // envelopes for one case ends in a single run about 500 ms after the last one.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "update_case_header_on_cache_$caseId",
                ExistingWorkPolicy.REPLACE,
                deleteRequest
            )
    }

    /**
     * Resolves a type and content id to the page key, the cached page and the entry's index in it.
     * It returns null if the key is unknown, the page is no longer cached, or the page no longer
     * contains the entry. For example, CASE_HEADER with "42" looks up "CASE_HEADER_42" and then
     * scans that page.
     */
    @Suppress("NestedBlockDepth")
    fun findCachedFeedResponseInfo(
        type: FeedListEntry.FeedEntryType,
        contentId: String
    ): Triple<String, NetworkFeedResponse, Int>? {
        val key = getFeedCacheKey(type, contentId)
        val pageKey = feedContentIdPageMap.get(key)
        pageKey?.let { pageJey ->
            getPageFromCache(pageJey)?.let { feedResponse ->
                val index = feedResponse.entryList.indexOfFirst { item ->
                    if (item.entryType == type) {
                        // The id compared for each type is the same field getFeedCacheKey uses, so
                        // the lookup key and the match agree.
                        when (item.entryType) {
                            FeedListEntry.FeedEntryType.CASE_HEADER -> {
                                item.caseHeader.caseId == contentId
                            }
                            FeedListEntry.FeedEntryType.PROMOTION_CARD -> {
                                item.promotion.promotionId == contentId
                            }
                            else -> {
                                item.entryId == contentId
                            }
                        }
                    } else {
                        false
                    }
                }

                Timber.d("updateCaseHeaderOnCache() replacing case on entry index: $index")

                if (index != -1) {
                    return Triple(pageJey, feedResponse, index)
                } else {
                    return null
                }
            }

            return null
        }

        return null
    }

    override fun mapEntryToPage(networkFeedListEntry: NetworkFeedListEntry, pageKey: String) {
        // The parent mapping is kept; this adds the content-key to page link used by
        // findCachedFeedResponseInfo.
        super.mapEntryToPage(networkFeedListEntry, pageKey)

        val feedCacheKey = networkFeedListEntry.getFeedCacheKey()
        feedContentIdPageMap[feedCacheKey] = pageKey
    }

    fun clearCache() {
        Timber.d("clearCache() called")
        // The counter is bumped only after all three structures are emptied, so collectors that
        // react to it see an empty cache.
        clearPagesCache()
        entryIdByPage.clear()
        feedContentIdPageMap.clear()
        _invalidatedCacheVersionFlow.value = _invalidatedCacheVersionFlow.value + 1
    }

    fun removePromotionCardFromCache(promotionId: String) {
        Timber.d("removePromotionCardFromCache() called with $promotionId")
        val cachedFeedResponseInfo =
            findCachedFeedResponseInfo(FeedListEntry.FeedEntryType.PROMOTION_CARD, promotionId)
        // Does nothing if the card is not cached.
        cachedFeedResponseInfo?.let {
            removeEntryOnCache(it.first, it.second, it.third)
        }
    }

    @Suppress("ReturnCount")
    suspend fun updateCaseHeaderOnCache(caseId: String): Boolean {
        Timber.d("updateCaseHeaderOnCache() called with $caseId")

        findCachedFeedResponseInfo(FeedListEntry.FeedEntryType.CASE_HEADER, caseId)?.let {

            val pageKey = it.first
            val feedResponse = it.second
            val index = it.third

            try {
                val caseHeader = casesRepository.retrieveCaseHeader(caseId)

                // Only the header is swapped; the entry's other fields are kept.
                val newItem = feedResponse.entryList[index].copy(
                    caseHeader = caseHeader
                )
                Timber.d("updateCaseHeaderOnCache() entryId: $caseId getting updated in the cache")
                replaceEntryOnCache(pageKey, feedResponse, index, newItem)
            } catch (ex: ProtocolErrorException) {
                // only remove if we are sure it doesn't exist anymore
                if (ex.error.code == ErrorCode.NOT_FOUND) {
                    Timber.d("updateCaseHeaderOnCache() caseId: $caseId failed...the case doesn't exist")
                    removeCaseFromCache(caseId)
                    return true
                } else {
                    Timber.d("updateCaseHeaderOnCache() caseId: $caseId unable to fetch the case header from the BE")
                    return false
                }
            }
        } ?: run {
            Timber.d("updateCaseHeaderOnCache() caseId: $caseId NOT FOUND in cache")
            return true
        }

        return true
    }

    @Suppress("ReturnCount")
    fun removeCaseFromCache(caseId: String) {
        Timber.d("removeCaseFromCache() called with $caseId")
        val cachedFeedResponseInfo = findCachedFeedResponseInfo(FeedListEntry.FeedEntryType.CASE_HEADER, caseId)
        cachedFeedResponseInfo?.let {
            removeEntryOnCache(it.first, it.second, it.third)
        }
    }

    /**
     * Expects an index from findCachedFeedResponseInfo; an out-of-range index makes removeAt throw
     * after both maps have already lost the entry. The cached page is rebuilt from a copied list
     * and stored again under the same key.
     */
    internal fun removeEntryOnCache(
        pageKey: String,
        cachedNetworkFeedResponse: NetworkFeedResponse,
        index: Int
    ) {
        val entry = cachedNetworkFeedResponse.entryList[index]
        val entryFeedCacheKey = entry.getFeedCacheKey()
        // Both lookups are cleared first so nothing points at the removed entry once the page is
        // re-cached.
        feedContentIdPageMap.remove(entryFeedCacheKey)
        entryIdByPage.remove(entry.entryId)

        val newEntries = mutableListOf<NetworkFeedListEntry>()
        newEntries.addAll(cachedNetworkFeedResponse.entryList)
        newEntries.removeAt(index)

        Timber.d(
            "removeEntryOnCache()" +
                "...updating cached page with pageKey: $pageKey"
        )
        val newFeedResponse = cachedNetworkFeedResponse.copy(
            entryList = newEntries
        )
        addToCache(pageKey, newFeedResponse)
        _alteredFeedResponseCacheVersionFlow.value = _alteredFeedResponseCacheVersionFlow.value + 1
    }

    /**
     * The content-key map is left as is, which stays correct only while the new entry has the same
     * type and content id as the one it replaces.
     */
    internal fun replaceEntryOnCache(
        pageKey: String,
        cachedNetworkFeedResponse: NetworkFeedResponse,
        index: Int,
        newNetworkFeedListEntry: NetworkFeedListEntry
    ) {
        val newEntries = mutableListOf<NetworkFeedListEntry>()
        newEntries.addAll(cachedNetworkFeedResponse.entryList)

        // Writing into a copy leaves the previously cached page's list unchanged.
        newEntries[index] = newNetworkFeedListEntry
        Timber.d(
            "replaceEntryOnCache()" +
                "...updating cached page for...entryId: ${newNetworkFeedListEntry.entryId}" +
                "...pageKey: $pageKey"
        )
        val newFeedResponse = cachedNetworkFeedResponse.copy(
            entryList = newEntries
        )

        addToCache(pageKey, newFeedResponse)
        _alteredFeedResponseCacheVersionFlow.value = _alteredFeedResponseCacheVersionFlow.value + 1
    }

    fun isShowingBadge(): Boolean {
        return _feedBadgeFlow.value
    }

    /**
     * Setting the value it already holds emits nothing, because the backing flow is a StateFlow.
     */
    fun setShowBadge(showBadge: Boolean) {
        Timber.d("setShowBadge() called with $showBadge")
        _feedBadgeFlow.value = showBadge
    }

    companion object {
        /**
         * Picks the content id by entry type: the case id for case headers, the promotion id for
         * promotion cards, and the entry id for anything else.
         */
        fun NetworkFeedListEntry.getFeedCacheKey(): String {
            val contentId: String = when (entryType) {
                FeedListEntry.FeedEntryType.CASE_HEADER -> {
                    caseHeader.caseId
                }
                FeedListEntry.FeedEntryType.PROMOTION_CARD -> {
                    promotion.promotionId
                }
                else -> {
                    entryId
                }
            }
            return getFeedCacheKey(entryType, contentId)
        }

        fun getFeedCacheKey(entryType: FeedListEntry.FeedEntryType, contentId: String): String {
            // The enum's string form and the id are joined by an underscore, e.g. PROMOTION_CARD
            // and "p7" give "PROMOTION_CARD_p7".
            return "${entryType}_$contentId"
        }
    }
}
