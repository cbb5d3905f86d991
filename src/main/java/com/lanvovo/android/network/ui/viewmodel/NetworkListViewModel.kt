/*
 * Provides the network feed as paged data, plus values read from the cached first page. Each
 * refresh bumps refreshVersion, and flatMapLatest then drops the running Pager and starts a new
 * one over a fresh NetworkListPagingSource. requestRefresh clears the repository cache before the
 * bump, so the new pager always starts after the cache has been emptied. Reactions are handled by
 * the delegated ReactionsHelperImpl under the network-feed context.
 */
package com.lanvovo.android.network.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.lanvovo.android.Client
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.cases.util.ReactionsHelperImpl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.network.data.model.NetworkCard
import com.lanvovo.android.network.data.model.NetworkFeedResponse
import com.lanvovo.android.network.data.paging.NetworkListPagingSource
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository
import com.lanvovo.android.network.data.repository.NetworkRepository
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.launchForLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The network feed: pages of feed entries from the caching repository, the new-items badge, and
 * what the first page says about creating posts and an empty feed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class NetworkListViewModel @Inject constructor(
    mediaControl: MediaControl,
    client: Client,
    private val feedRepository: NetworkFeedCachingRepository,
    private val networkRepository: NetworkRepository,
    private val contactRepository: ContactRepository,
    private val promotionRepository: PromotionRepository,
) : ViewModel(), ReactionsHelper by ReactionsHelperImpl(client.context, "network-feed") {

    private val refreshVersion = MutableStateFlow(0)

    /**
     * Only changes to refreshVersion matter, not its value. cachedIn keeps the latest pages in
     * viewModelScope, so a recreated view collects them again instead of reloading.
     */
    val feedFlow = refreshVersion.flatMapLatest {
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            // Paging replaces an invalidated source rather than reusing it, so a new one is built
            // each time.
            NetworkListPagingSource(viewModelScope, feedRepository, networkRepository, contactRepository, promotionRepository)
        }.flow
    }.cachedIn(viewModelScope)

    val feedBadgeLiveData = feedRepository.feedBadgeFlow.asLiveData()

    /**
     * Each read asks the repository again, so these getters follow the cache as it changes.
     */
    val firstPageFromCache: NetworkFeedResponse?
        get() = feedRepository.getPageFromCache(FIRST_PAGE_KEY)

    val emptyState: EmptyState?
        get() = firstPageFromCache?.emptyState

    /** Null when the feed offers no network to post in, which hides the create-post button. */
    val createCaseTemplateList: List<CreateCaseTemplate>?
        get() = firstPageFromCache?.createCaseTemplateList?.takeIf { it.isNotEmpty() }

    /** Drops the cached pages and loads the feed again from its first page. */
    fun requestRefresh() {
        feedRepository.clearCache()
        // Incrementing always gives a new value, so the StateFlow emits every time and a refresh
        // is never dropped as a duplicate.
        refreshVersion.value++
    }

    fun joinOpenNetwork(analyticsContext: String, networkId: String) =
        viewModelScope.launchForLiveData { networkRepository.joinOpenNetwork(analyticsContext, networkId) }

    /**
     * Searches only the cached first page. For id 42 it looks for a card whose id equals "42", and
     * it returns null when nothing matches or the first page is not cached.
     */
    fun getNetworkCard(networkId: Long?): NetworkCard? =
        firstPageFromCache?.entryList?.flatMap { it.networkEntries.networkCards }
            ?.firstOrNull { it.id == networkId?.toString() }

    private companion object {
        const val PAGE_SIZE = 20
        const val FIRST_PAGE_KEY = "FIRST_PAGE_KEY_PLACEHOLDER"
    }
}
