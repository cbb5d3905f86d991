/*
 * Runs a contact global search and a message search for the current query, merges them into a
 * SearchResult and exposes it as LiveData computed on the IO dispatcher. The query and version
 * state flows are combined, so a new emission from either reruns the search; a null query yields a
 * null result without calling the repository. Each run also replaces the cached modal definitions
 * and analytics context, which the SearchInfoProvider members read back. Setting a query first
 * clears the last result and the active filter, so a filter never carries over to a new query.
 */
package com.lanvovo.android.search.ui.viewmodel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.Client
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.data.model.ModalDefinition
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.search.data.mapper.convertTo
import com.lanvovo.android.search.data.model.ContactResultItem
import com.lanvovo.android.search.data.model.MetaDataResult
import com.lanvovo.android.search.data.model.SearchQuery
import com.lanvovo.android.search.data.model.SearchResult
import com.lanvovo.android.search.data.model.SearchSection
import com.lanvovo.android.search.repository.SearchRepository
import com.lanvovo.android.search.repository.toSearchResultItem
import com.lanvovo.android.search.ui.util.Filter
import com.lanvovo.android.search.ui.util.SearchInfoProvider
import com.lanvovo.android.util.ArrayUtils
import com.lanvovo.android.util.StringUtils
import com.lanvovo.android.util.openChat
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import timber.log.Timber
import javax.inject.Inject

/**
 * Get data for search RecyclerView
 */
@ExperimentalCoroutinesApi
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val searchRepository: SearchRepository,
    val contactRepository: ContactRepository,
    private val client: Client
) : ViewModel(), SearchInfoProvider {

    private var _lastSearchResult: SearchResult? = null
    /**
     * Written only by the search pipeline and cleared by clearFilterData, so it holds the result
     * of the latest completed search or null.
     */
    var lastSearchResult: SearchResult?
        get() = _lastSearchResult
        private set(value) {
            _lastSearchResult = value
        }
    /**
     * Taken from the latest response and read by analyticsContext, where null or empty falls back
     * to a default.
     */
    private var _responseAnalyticsContext: String? = null

    private val _modalDefinitionMap = mutableMapOf<String, ModalDefinition>()
    /**
     * A read-only view of the same mutable map, so readers see each refill without needing a new
     * reference.
     */
    override val modalDefinitionMap: Map<String, ModalDefinition> = _modalDefinitionMap
    private val versionFlow: MutableStateFlow<Int> = MutableStateFlow(0)

    private val _activeFilterFlow: MutableStateFlow<Filter?> = MutableStateFlow(null)
    val activeFilterLiveData = _activeFilterFlow.asLiveData()

    private val _queryFlow: MutableStateFlow<SearchQuery?> = MutableStateFlow(null)
    val queryLiveData = _queryFlow.asLiveData()

    fun setQuery(query: String?) {
        clearFilterData()
        // An empty string still emits a SearchQuery, which takes the default-sections branch
        // below; null emits null and empties the results.
        _queryFlow.tryEmit(query?.let { SearchQuery(query.toString()) })
    }

    override val searchQuery: SearchQuery?
        get() = queryLiveData.value

    val searchResults: LiveData<SearchResult?> = versionFlow.combine(_queryFlow) { _, query ->
        query ?: return@combine null
        val contactResults: MutableList<SearchSection> = mutableListOf()
        val metaDataResults: MutableList<MetaDataResult> = mutableListOf()

        val response = searchRepository.performContactGlobalSearch(query)
        // Cleared before refilling so keys from an earlier response do not linger; a null response
        // leaves the map empty.
        _modalDefinitionMap.clear()
        response?.modalDefinitionsMap?.map { entry ->
            _modalDefinitionMap.put(
                entry.key,
                entry.value.convertTo()
            )
        }

        _responseAnalyticsContext = response?.analyticsContext

        // A non-empty query gives one flat, sorted list of contact hits and messages; an empty
        // query instead keeps the response sections as default sections and skips the message
        // search.
        if (query.query.isNotEmpty()) {
            response?.sectionsList?.forEach { section ->
                section.hitsList.forEach {
                    metaDataResults.add(ContactResultItem(it.convertTo(), it.searchRelevance))
                }
            }

            searchRepository.searchMessages(query)
                .filter {
                    // messages with status 200 are left out of the results
                    val isMessageValid = it.status != 200
                    if (isMessageValid) {
                        val contactId = it.contactId
                        // only messages from contacts of a global search type are shown
                        val contact =
                            contactRepository.retrieveById(contactId, false)
                        // A message is kept only if its contact is found and that contact's type
                        // is in GLOBAL_SEARCH_TYPES.
                        contact != null && ArrayUtils.contains(
                            SearchRepository.GLOBAL_SEARCH_TYPES,
                            contact.type
                        )
                    } else {
                        false
                    }
                }
                .map {
                    // This shadows the outer query: the terms extracted from its text drive both
                    // the relevance score and the snippet chosen from the message text.
                    val query = StringUtils.extractTerms(query.query)
                    val relevance = searchRepository.calculateRelevance(query, it)
                    val item: MetaDataResult = it
                        .toSearchResultItem(
                            searchRepository.getRelevantText(query, it.text).orEmpty(),
                            relevance
                        )
                    // The map is used only for this side effect; the list it returns is discarded.
                    metaDataResults.add(item)
                }

            // Sorts by MetaDataResult's natural ordering, so contact hits and messages are
            // interleaved rather than grouped.
            metaDataResults.sort()
        } else {
            response?.sectionsList?.map {
                it.convertTo()
            }?.let {
                contactResults.addAll(it)
            }
        }

        lastSearchResult = SearchResult(
            query = query,
            searchResultItems = metaDataResults,
            defaultSections = contactResults
        )

        lastSearchResult
    }
        .debounce {
            // The wait is chosen from the query at that moment: an empty query passes through at
            // once, while typing "ab" waits 200 ms and is dropped if a newer result arrives first.
            if (_queryFlow.value?.query?.isEmpty() == true) 0L else 200L
        }
        .asLiveData(context = Dispatchers.IO)

    fun setActiveFilter(filter: Filter?) {
        Timber.d("setActiveFilter() called with $filter")
        _activeFilterFlow.tryEmit(filter)
    }

    fun onOpenChat(
        activity: FragmentActivity,
        contactId: Long,
        extras: Bundle?,
        analyticsContext: String?,
        finishAfterOpening: Boolean
    ) {
        activity.openChat(
            contactId,
            extras,
            analyticsContext,
            finishAfterOpening,
            contactRepository
        )
    }

    override val analyticsContext: String
        get() {
            val result = _responseAnalyticsContext.let {
                if (it.isNullOrEmpty()) {
                    "global_search"
                } else it
            }
            // With a context of "ctx" and a filter whose analyticsName is "f", this returns
            // "ctx:f"; with no filter it returns just "ctx".
            return activeFilter?.analyticsName?.let { "$result:$it" } ?: result
        }

    var activeFilter: Filter?
        get() = _activeFilterFlow.value
        /**
         * Renamed on the JVM because the default setter name would clash with the setActiveFilter
         * function above.
         */
        @JvmName("assignActiveFilter") set(value) = setActiveFilter(value)

    fun clearSearchData() {
        Timber.d("clearSearchData() called")
        clearFilterData()
        // setQuery calls clearFilterData again, so the clearing runs twice; both calls only reset
        // state.
        setQuery(null)
    }

    fun clearFilterData() {
        Timber.d("clearFilterData() called")
        lastSearchResult = null
        _activeFilterFlow.value = null
    }
}
