/*
 * Backs a paged, filterable and searchable list of cases for the one tile given in the saved-state
 * arguments. The selected filter ids in selectedIdsFlow drive everything else: each change
 * rebuilds the Pager behind caseFlow and restarts the search flow. Repository envelope events and
 * version bumps invalidate the current paging source, so the Pager asks for a fresh one. The
 * filter list, page title and empty state are read from responseLiveData, which is handed to the
 * repository with each paging source. Seen case ids build up until markCasesAsSeen sends them, and
 * view analytics skip events whose filter string matches the last one logged.
 */
package com.lanvovo.android.cases.ui.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.lanvovo.android.cases.models.BookmarkCase
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.repository.CaseListPagingSource
import com.lanvovo.android.cases.repository.CasesRepository
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.protocol.util.toTopicDetails
import com.lanvovo.android.util.Resource
import com.lanvovo.nucleus.android.analytics.LanvovoEventData
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.protocol.nano.SpacesProto
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(
    ExperimentalCoroutinesApi::class,
    FlowPreview::class
)
/**
 * Construction throws if the SavedStateHandle lacks "section_id" or "tile_details", because both
 * are read with !!.
 */
class CaseListViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val casesRepository: CasesRepository,
    envelopeRepository: EnvelopeRepository,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    /**
     * Holds the source most recently built by the Pager factory in caseList. It stays null until
     * the first load, so an early invalidate does nothing.
     */
    var pagingSource: CaseListPagingSource? = null
    private val searchQueryFlow = MutableStateFlow("")
    val searchQuery = searchQueryFlow.asLiveData()
    val responseLiveData: MutableLiveData<SpacesProto.TileCaseListResponse?> = MutableLiveData()
    val totalRepliesMap = mutableMapOf<String, Int>()
    val unreadRepliesMap = mutableMapOf<String, Int>()

    // Region - LiveData
    val filterList = responseLiveData.map { it?.filters?.toList() ?: emptyList() }
    val pageTitle = responseLiveData.map { it?.title }
    val emptyState = responseLiveData.map { it?.emptyState }
    // Endregion

    // Region - Flows
    private val versionFlow = MutableStateFlow(0)
    /**
     * Ids of the active filters. A StateFlow ignores a value equal to the current one, so
     * assigning a list with the same contents does not reload cases or search.
     */
    private val selectedIdsFlow: MutableStateFlow<List<Long>> = MutableStateFlow(listOf())
    val selectedIds = selectedIdsFlow.asLiveData()

    /**
     * This LiveData will be used to reload filters when user activates/deactivates a filter.
     */
    private val _filtersReloadedState: MutableLiveData<Event<Boolean>> = MutableLiveData(Event(false))
    /**
     * Starts as Event(false). Every filter setter posts Event(true), so each change is handled
     * once by the observer.
     */
    val filtersReloadedState: LiveData<Event<Boolean>> = _filtersReloadedState
    // Endregion

    // region - Analytics
    private var lastSpacesViewEventLogged: LanvovoEventData? = null
    // End region

    // Region - fragment arguments
    val sectionId: Long = state.get<Number>("section_id")!!.toLong()

    init {
        val defaultCaseDescriptionPlaceholder: String? = state["default_case_description_placeholder"]
    }

    /**
     * The id of this tile scopes paging, search, marking cases as seen and the envelope filter
     * below.
     */
    val tileDetails = state.get<TileDetails>("tile_details")!!
    // Endregion

    // Region - caseFlow
    @OptIn(ExperimentalCoroutinesApi::class)
    val caseFlow = selectedIdsFlow.flatMapLatest {
        // The emitted list is ignored. caseList reads selectedIdsFlow.value itself when the
        // factory runs. cachedIn keeps the loaded pages in viewModelScope, so collectors share
        // them.
        caseList(tileDetails.id)
    }.cachedIn(viewModelScope)
    // Endregion

    // Case ids seen since the last call to markCasesAsSeen
    private val seenCaseIds = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            // Index 0 always passes the filter, so combine gets a first value from both flows.
            // drop(1) then discards that first combined emission. The debounce turns a burst into
            // one invalidate: events at 0, 200 and 400 ms give a single invalidate about 900 ms
            // in.
            combine(
                versionFlow,
                casesRepository.casesEnvelopeFlow
                    // We only want to reload case list when an event of the specific type is fired
                    .withIndex()
                    .filter {
                        // After the first item, an event passes only if it is non-null, its type
                        // is in the set and its tileId matches this tile.
                        it.index == 0 ||
                            (
                                it.value != null &&
                                    it.value!!.type in setOf(27, 28, 1, 30) &&
                                    it.value!!.tileId == this@CaseListViewModel.tileDetails.id
                                )
                    }
            ) { version, _ -> version }
                // Avoid reloading the list on the first push
                .drop(1)
                // Wait for the flow to settle before reloading list to prevent reloading it multiple times
                .debounce(500)
                .collectLatest {
                    pagingSource?.invalidate()
                }
        }

        // Restores filters passed as arguments. This also posts the reload Event.
        state.get<LongArray>("active_filters")?.toList()?.let {
            setFilter(it)
        }
    }

    /**
     * Returns null until a response has arrived in responseLiveData.
     */
    fun topicsForCreate() = responseLiveData.value?.topicsForCreate?.map { it.toTopicDetails() }?.toTypedArray()

    /**
     * Pages of 25 with placeholders enabled. Every invalidate makes the Pager call this factory
     * again.
     */
    fun caseList(tileId: Long) = Pager(
        PagingConfig(pageSize = 25, enablePlaceholders = true)
    ) {
        // The filter ids are read at the moment the source is created, so a later filter change
        // needs a new source.
        pagingSource = casesRepository.getCaseList(
            tileId,
            selectedIdsFlow.value,
            responseLiveData
        )
        pagingSource!!
    }.flow

    fun addToSeenCases(caseId: String) {
        seenCaseIds.add(caseId)
    }

    fun clearSource() {
        CaseListPagingSource.clear()
    }

    /**
     * The ids are cleared only after the repository call returns. On an exception they are kept
     * and sent again on the next call.
     */
    fun markCasesAsSeen() {
        viewModelScope.launch {
            try {
                casesRepository.markCasesAsSeen(tileDetails.id, seenCaseIds.toTypedArray())
                seenCaseIds.clear()
            } catch (e: Exception) {
                Timber.d("Error loading: ${e.message}")
            }
        }
    }

    /**
     * Each call returns a new LiveData that collects the repository flow while it is observed.
     */
    fun addBookmark(caseId: String): LiveData<Resource<BookmarkCase?>> {
        return casesRepository.bookmark(caseId).asLiveData()
    }

    fun deleteBookmark(caseId: String): LiveData<Resource<Boolean>> {
        return casesRepository.deleteBookmark(caseId).asLiveData()
    }

    /**
     * Clear active filter. Reload case list
     */
    fun clearFilter() {
        selectedIdsFlow.value = emptyList()
        _filtersReloadedState.value = Event(true)
    }

    fun setFilter(selectedIds: List<Long>) {
        selectedIdsFlow.value = selectedIds
        _filtersReloadedState.value = Event(true)
    }

    /**
     * Example: current [1,2,5], set [1,2,3], selected [3]. The minus step gives [5], and the
     * result is [5,3].
     */
    fun setFilterSet(selectedIds: List<Long>, allIdsInSet: List<Long>) {
        // We clear all the filters that belong to the set.
        val newSelectedIds = selectedIdsFlow.value.minus(allIdsInSet)

        // We append the filter that has been selected to the list of remaining selected filters.
        selectedIdsFlow.value = newSelectedIds.plus(selectedIds)
        _filtersReloadedState.value = Event(true)
    }

    /**
     * Toggles one id. With [4,7], passing 7 gives [4] and passing 9 gives [4,7,9].
     */
    fun updateFilter(selectedId: Long) {
        val currentSelection = selectedIdsFlow.value
        val newSelection = if (currentSelection.contains(selectedId))
            currentSelection.filter { it != selectedId }
        else
            currentSelection.plus(selectedId)

        selectedIdsFlow.value = newSelection
        _filtersReloadedState.value = Event(true)
    }

    // Region - Search

    val searchResultsFlow = searchQueryFlow.combine(
        selectedIdsFlow
    ) { query, filterIds -> Pair(query, filterIds) }.flatMapLatest { (query, filterIds) ->
        if (query.isNotBlank()) {
            casesRepository.searchCases(tileDetails.id, filterIds, query)
        } else {
            flowOf()
        }
    }.debounce(200) // Wait for 200ms to give a few more characters time to be entered
        .conflate() // Make sure the latest data is always used
        .asLiveData()

    fun setSearchQuery(query: String) {
        searchQueryFlow.value = query
    }

    // Endregion

    fun wasTooltipShown() = sharedPreferences.getBoolean("CASES_NEW_COMMENT_ICON_TOOLTIP", false)

    /**
     * apply() stores the flag asynchronously, and wasTooltipShown returns true from then on.
     */
    fun markTooltipAsShown() = sharedPreferences.edit().putBoolean("CASES_NEW_COMMENT_ICON_TOOLTIP", true).apply()

    // Region - Analytics
    fun sendSpacesWallViewAnalytics(context: Context, tileCaseListResponse: SpacesProto.TileCaseListResponse) {
        val event = LanvovoEventData(12)
        event.intParam = tileDetails.id
        event.context = tileDetails.title
        // Example: active filters 3 and 8 give "3,8". With none active the chain yields null and
        // stringParam is left unset.
        val activeFilterIds = tileCaseListResponse.filters
            ?.filter { it.active }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(",") { it.filterId.toString() }
        if (activeFilterIds != null) {
            event.stringParam = activeFilterIds
        }

        // The event is logged only when its filter string differs from the last logged one. Before
        // any event has been logged, the comparison is against null.
        if (event.stringParam != lastSpacesViewEventLogged?.stringParam) {
            event.log(context)
            lastSpacesViewEventLogged = event
        }
    }

    fun sendBookmarkAnalyticEvent(context: Context, caseHeader: CasesProto.CaseHeader) {
        val sv = LanvovoEventData(47)
        // A sectionId of -1 throws only in beta builds. Elsewhere the error is logged and the
        // event is still sent with -1.
        if (sectionId == -1L) {
            val error = IllegalArgumentException("sectionId must be provided!")
            if (LanvovoUtils.isBetaApp(context)) {
                throw error
            } else {
                Timber.e(error)
            }
        }
        sv.intParam = sectionId
        pageTitle.value?.let {
            sv.context = it
        }
        // The case's topic ids are joined with commas, in the order of caseHeader.topic.
        sv.stringParam = caseHeader.topic.joinToString(",") { it.topicId.toString() }
        sv.log(context)
    }
    // Endregion

    companion object {
    }
}
