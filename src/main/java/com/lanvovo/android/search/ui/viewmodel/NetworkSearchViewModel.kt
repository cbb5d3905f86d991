/*
 * Runs a paged network contact search. setQuery and refreshData feed two state flows that are
 * combined, and each emission builds a new Pager whose paging source sends a SearchV3 request
 * through the search repository. configureSearch must be called before the first load, because
 * load requires a non-null search scope. Each loaded response overwrites state shared with the UI:
 * the response LiveData, the modal definition map and the analytics context returned by the
 * server. Each response is flattened into section titles and contact hits, with a no-results card
 * when a non-empty query returns nothing.
 */
package com.lanvovo.android.search.ui.viewmodel

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.data.model.ModalDefinition
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.search.data.mapper.convertTo
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.search.data.model.SearchQuery
import com.lanvovo.android.search.repository.SearchRepository
import com.lanvovo.android.search.ui.util.SearchInfoProvider
import com.lanvovo.android.util.openChat
import com.lanvovo.protocol.ContactsProto.SearchV3
import com.lanvovo.protocol.ContactsProto.SearchV3.Request.SearchScope
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import timber.log.Timber

/**
 * Through SearchInfoProvider it exposes the analytics context, modal definitions and current
 * query, which the paging source keeps updating as pages load.
 */
class NetworkSearchViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val searchRepository: SearchRepository,
    private val contactRepository: ContactRepository
) : ViewModel(), SearchInfoProvider {

    private var _responseAnalyticsContext: String? = null

    /**
     * Uses the context from the last response when it is non-empty. Otherwise it falls back on
     * "org_search" for a positive association id and "network_search" for anything else.
     */
    override val analyticsContext: String
        get() = _responseAnalyticsContext
            .takeIf { !it.isNullOrEmpty() } ?: run {
            if (associationId > 0) {
                "org_search"
            } else {
                "network_search"
            }
        }

    /**
     * Sent as the request context on every load when it is non-null. The analyticsContext getter
     * never reads it.
     */
    private var configuredAnalyticsContext: String? = null

    private var associationId: Int = 0
    private var searchScope: SearchScope? = null

    /**
     * Only its changes matter: a bump makes combine re-emit with the same query, so a fresh Pager
     * reloads from the first page.
     */
    private val versionFlow = MutableStateFlow(0)

    private val _modalDefinitionMap: MutableMap<String, ModalDefinition> = mutableMapOf()
    override val modalDefinitionMap: Map<String, ModalDefinition>
        get() = _modalDefinitionMap

    val responseLiveData: MutableLiveData<SearchV3.Response?> = MutableLiveData(null)

    private val queryFlow: MutableStateFlow<SearchQuery?> = MutableStateFlow(null)
    val queryLiveData: LiveData<SearchQuery?> = queryFlow.asLiveData()

    /**
     * flatMapLatest cancels the previous Pager's flow when a new query or version arrives.
     * cachedIn shares the loaded pages within viewModelScope, so a new collector does not start a
     * reload.
     */
    val searchResultsFlow: Flow<PagingData<ItemData>> =
        combine(versionFlow, queryFlow) { _, query -> searchFlow(query) }
            .flatMapLatest { it }
            .cachedIn(viewModelScope)

    fun refreshData() {
        Timber.d("refreshData()")
        versionFlow.value = versionFlow.value + 1
    }

    fun configureSearch(searchScope: SearchScope, associationId: Int, analyticsContext: String?) {
        this.associationId = associationId
        // A positive association id overrides the passed scope. For example, id 12 with any scope
        // gives ASSOCIATION, while id 0 keeps the scope as given.
        this.searchScope = if (associationId > 0) SearchScope.ASSOCIATION else searchScope
        configuredAnalyticsContext = analyticsContext
        Timber.d("configured with associationId: $associationId and searchScope: ${this.searchScope} and analyticsContext: $analyticsContext")
    }

    fun setQuery(query: String?) {
        // Null or empty text becomes a null query. Whitespace-only text such as " " is kept here
        // and is trimmed to an empty string later, in searchFlow.
        queryFlow.value = if (!TextUtils.isEmpty(query)) SearchQuery(query!!) else null
    }

    private fun searchFlow(searchQuery: SearchQuery?): Flow<PagingData<ItemData>> =
        Pager(
            config = PagingConfig(
                pageSize = SEARCH_PAGE_SIZE,
            ),
        ) {
            // Runs each time the Pager creates a source, including after invalidation. A null
            // query becomes an empty string and is still sent to the server.
            lastQuery = searchQuery?.query?.trim()?.toString().orEmpty()
            SearchV2PagingSource(
                searchQuery = lastQuery,
            )
        }.flow

    /**
     * Reads the LiveData rather than queryFlow, so it follows queryFlow only while queryLiveData
     * has an active observer.
     */
    override val searchQuery: SearchQuery?
        get() = queryLiveData.value

    private var lastQuery: String = ""

    fun onOpenChat(
        activity: FragmentActivity,
        contactId: Long,
        extras: Bundle?,
        analyticsContext: String?,
        finishAfterOpening: Boolean,
    ) {
        // Passes the contact repository along so openChat can resolve the contact.
        activity.openChat(
            contactId = contactId,
            extras = extras,
            analyticsContext = analyticsContext,
            finishAfterOpening = finishAfterOpening,
            repository = contactRepository,
        )
    }

    inner class SearchV2PagingSource(
        val searchQuery: String,
    ) : PagingSource<Int, ItemData>() {
        /**
         * The refresh key is the page key of the page closest to the anchor position, derived from
         * that page's keys.
         */
        override fun getRefreshKey(state: PagingState<Int, ItemData>): Int? {
            // Because load always returns a null prevKey, the nextKey branch decides. A page with
            // nextKey 3 gives 2. A last page with a null nextKey yields null, so the refresh
            // starts again from key 0.
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemData> {
            return try {
                val associationId = associationId

                // If configureSearch has not run, requireNotNull throws here, and the catch below
                // turns that into an error result.
                val request: SearchV3.Request = SearchV3.Request.newBuilder()
                    .setQuery(searchQuery)
                    .setScope(requireNotNull(searchScope) { "search scope must not be null" })
                    // The page key is sent for every scope, so later keys from nextKey reach
                    // the server.
                    .setPage(params.key ?: 0)
                    .apply {
                        if (associationId > 0) {
                            setAssociationId(associationId)
                        }
                    }
                    .apply {
                        configuredAnalyticsContext?.let {
                            setContext(it)
                        }
                    }
                    .build()

                val response: SearchV3.Response? =
                    searchRepository.contactSearchV3(request)

                // Assigned before the null check, so a null response clears the server context and
                // the getter falls back on its defaults.
                _responseAnalyticsContext = response?.analyticsContext

                response?.let {
                    // Published to observers before the items are built, so they see the raw
                    // response even if the page turns out empty.
                    responseLiveData.value = response

                    val items = mutableListOf<ItemData>()

                    // The map is cleared for every loaded page, so it holds only the latest page's
                    // definitions and does not collect them across pages.
                    _modalDefinitionMap.clear()
                    response.modalDefinitionsMap.forEach { (key, value) ->
                        _modalDefinitionMap.put(key, value.convertTo())
                    }

                    // post processing
                    response.sectionsList?.forEach { section ->
                        if (!section.title.isNullOrBlank()) {
                            // Title rows are keyed by their text. For example, a section titled
                            // "Team" becomes "title_Team", so two sections with the same title
                            // share an id.
                            items.add(
                                ItemData(
                                    itemId = "title_" + section.title,
                                    data = section.title,
                                ),
                            )
                        }

                        // A hit with contact id 42 is keyed "contact_42". A hit with id 0 falls
                        // back on the contact's name.
                        section.hitsList.forEach { hit ->
                            items.add(
                                ItemData(
                                    itemId = if (hit.contact.contactId != 0L) "contact_" + hit.contact.contactId else "contact_" + hit.contact.name,
                                    data = hit.convertTo(),
                                ),
                            )
                        }
                    }

                    // The card is added only when a page has neither titles nor hits and the query
                    // is non-empty. Its id comes from the query's hash, so each query gets a
                    // distinct id.
                    if (items.isEmpty() && !TextUtils.isEmpty(searchQuery)) {
                        items.add(
                            ItemData(
                                itemId = "no_contact_results_card_" + searchQuery.hashCode(),
                                data = NoResultQueryItem(
                                    query = searchQuery,
                                    analyticsContext = null,
                                    associationId = this@NetworkSearchViewModel.associationId,
                                ),
                            ),
                        )
                    }

                    // A null prevKey means paging never goes backward. nextKey follows the
                    // server's page number: page 0 with hasMore gives 1, and hasMore false ends
                    // paging.
                    LoadResult.Page(
                        data = items,
                        prevKey = null,
                        nextKey = if (response.hasMore) (response.page + 1) else null,
                    )
                } ?: LoadResult.Error(
                    throwable = IOException("No response from search"),
                )
            } catch (e: Exception) {
                // Every exception, including repository failures, becomes an error result that
                // Paging reports as a load state.
                LoadResult.Error(throwable = e)
            }
        }
    }
}

/**
 * Only Paging's load size uses this value. The request carries no size, so the server decides how
 * many hits a page holds.
 */
private const val SEARCH_PAGE_SIZE = 40
