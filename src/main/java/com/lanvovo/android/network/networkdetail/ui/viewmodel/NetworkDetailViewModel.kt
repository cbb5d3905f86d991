/*
 * Loads one network's header and the paged feed of its selected category. The header and the feed
 * both reload whenever the refresh counter changes. The feed also reloads when the category
 * changes, dropping the old pager. The last header is kept so its case template can be read
 * without waiting.
 */
package com.lanvovo.android.network.networkdetail.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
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
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.network.data.model.NetworkHeaderResponse
import com.lanvovo.android.network.data.paging.NetworkListPagingSource
import com.lanvovo.android.network.data.repository.NetworkEntriesProvider.NetworkPageLoadParams
import com.lanvovo.android.network.data.repository.NetworkRepository
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.repository.ContactRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class NetworkDetailViewModel @Inject constructor(
    state: SavedStateHandle,
    client: Client,
    private val networkRepository: NetworkRepository,
    private val contactRepository: ContactRepository,
    envelopeRepository: EnvelopeRepository,
    private val promotionRepository: PromotionRepository,
) : ViewModel(), ReactionsHelper by ReactionsHelperImpl(client.context, "network-detail") {

    /**
     * Read from the saved state, and throws when the screen opened without "network_id".
     */
    val networkId: Long = state["network_id"]!!

    /**
     * Bumped by refreshData; each new value makes the header and the feed load again.
     */
    private val refreshVersion = MutableStateFlow(0)
    private val categoryIdFlow = MutableStateFlow(-1L)

    /** -1 until the header names the first category; setting it shows that category's feed. */
    var currentCategoryId: Long
        get() = categoryIdFlow.value
        set(value) { categoryIdFlow.value = value }

    val categoryIdLiveData = categoryIdFlow.asLiveData()

    /** Set by a category tap: the list goes back to its top once the new feed has loaded. */
    var scrollUp = false

    var networkHeaderResponse: NetworkHeaderResponse? = null
        private set

    /** Null when the header could not be fetched. */
    val detailDataLiveData = refreshVersion.map {
        // Stores each fetched header as it arrives, so networkHeaderResponse and
        // createCaseTemplate stay null until the first load completes.
        networkRepository.retrieveNetworkHeader(networkId).also { networkHeaderResponse = it }
    }.asLiveData()

    val createCaseTemplate: CreateCaseTemplate?
        get() = networkHeaderResponse?.createCaseTemplate

    val emptyState: EmptyState?
        get() = networkRepository.getFirstPageFromCache()?.emptyState

    /**
     * Setting the same category again emits nothing, since StateFlow skips equal values, so only
     * refreshData reloads it. For example, with category 5 selected, a refresh moves the counter
     * from 0 to 1, combine emits 5 again, and flatMapLatest cancels the old pager and starts a new
     * one. The result is cached in the view model's scope, so loaded pages outlive the screen's
     * views.
     */
    val categoryFeedFlow = combine(refreshVersion, categoryIdFlow.filter { it != -1L }) { _, categoryId -> categoryId }
        .flatMapLatest { categoryId ->
            Pager(PagingConfig(pageSize = PAGE_SIZE)) {
                NetworkListPagingSource(
                    viewModelScope, networkRepository, networkRepository, contactRepository, promotionRepository,
                    NetworkPageLoadParams(networkId, categoryId)
                )
            }.flow
        }.cachedIn(viewModelScope)

    /** Drops the cached pages and loads the header and the current category's feed again. */
    fun refreshData() {
        // Cleared before the bump so the new paging source does not read stale pages.
        networkRepository.clearPagesCache()
        refreshVersion.value++
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
