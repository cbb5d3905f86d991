/*
 * Backs a case list screen for one tile: a paged case stream, a search or recent-cases stream,
 * topic filter selection, and LiveData derived from the latest list response. The selected filter
 * ids in selectedIdsFlow drive both streams, so each filter change rebuilds the pager and re-runs
 * any active search. The current paging source is kept so that a bump of versionFlow, or a
 * matching envelope event, can invalidate it after a 100 ms debounce. Title, filters, search hint
 * and create-case info all map responseLiveData, which is handed to the repository each time a
 * paging source is created.
 */
package com.lanvovo.android.cases.list.ui.viewmodel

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
import com.lanvovo.android.Client
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.list.data.model.CaseListPagingSource
import com.lanvovo.android.cases.topicfilter.ui.util.TopicFilterable
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.cases.util.ReactionsHelperImpl
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.model.SnackBarInfo
import com.lanvovo.android.protocol.util.isDefaultValue
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.logAndThrow
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.merge
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.Protos
import com.lanvovo.protocol.SpacesProto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Reaction calls from the ReactionsHelper interface are forwarded to a helper instance, and
 * TopicFilterable is met by the filter-toggle methods further down.
 */
class CaseListViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val mediaControl: MediaControl,
    private val client: Client,
    private val casesRepository: CasesRepository,
    private val envelopeRepository: EnvelopeRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel(), ReactionsHelper, TopicFilterable {

    private val reactionsHelper = ReactionsHelperImpl(client.context, "list")

    /**
     * Null means search is inactive and yields no results; a blank string shows recent cases; any
     * other text runs a search.
     */
    private val searchQueryFlow = MutableStateFlow<String?>(null)

    val searchQuery = searchQueryFlow.asLiveData()

    val responseLiveData = MutableLiveData<SpacesProto.TileCaseListResponse>()
    val pageTitleLiveData = responseLiveData.map { it?.title }

    /**
     * Required screen argument; the !! throws if the saved state lacks it.
     */
    val tileDetails: TileDetails = state.get<TileDetails>("tile_details")!!

    // Could be null
    var snackbarInfoOnOpen = state.get<SnackBarInfo>("snackbar_info_on_open")

    val filterList = responseLiveData.map {
        it?.filtersList?.toList().orEmpty()
    }

    /**
     * Emits a pair only when at least one part exists: a template whose allowCreateCase is true,
     * or an empty state that is not the proto default. A template with allowCreateCase false plus
     * a default empty state gives null.
     */
    val createCaseInfoLiveData: LiveData<Pair<CreateCaseTemplate?, EmptyState?>?> =
        responseLiveData.map {
            val createCaseTemplate = it?.createCaseTemplate
                ?.takeIf { template -> template.allowCreateCase }
            val createCaseInfo =
                if (createCaseTemplate != null) createCaseTemplate.convertTo() else null

            val emptyStateInfo = it?.emptyState
                ?.takeUnless { emptyState -> emptyState.isDefaultValue() }
                ?.convertTo()

            if (createCaseInfo != null || emptyStateInfo != null)  Pair(
                    createCaseInfo, emptyStateInfo
            )
            else null
        }

    val searchHint = responseLiveData.map { it?.searchPlaceholderText }

    /**
     * Any change to this value, like a matching envelope, leads to invalidation of the current
     * paging source.
     */
    val versionFlow = MutableStateFlow(0)
    private val searchVersionFlow = MutableStateFlow(0)

    private val selectedIdsFlow = MutableStateFlow<List<Long>>(emptyList())
    val selectedIds = selectedIdsFlow.asLiveData()

    private val _filtersReloadedState = MutableLiveData<Event<Boolean>>(Event(false))
    val filtersReloadedState: LiveData<Event<Boolean>> = _filtersReloadedState

    /**
     * Read as Number so any stored numeric type converts to Long; -1 is rejected when a bookmark
     * event is sent.
     */
    val sectionId: Long = state.get<Number>("section_id")!!.toLong()

    init {
        viewModelScope.launch {
            // Only new, replied, read or updated case envelopes for this tile count. The 100 ms
            // debounce collapses bursts into one refresh, and collectLatest drops a pending
            // refresh when a newer value arrives.
            versionFlow.merge(
                envelopeRepository.envelopeFlow
                    .filter { env ->
                        (env.type == Protos.Envelope.Type.NEW_CASE
                                || env.type == Protos.Envelope.Type.CASE_REPLY
                                || env.type == Protos.Envelope.Type.READ
                                || env.type == Protos.Envelope.Type.CASE_UPDATED
                                ) && env.tileId == tileDetails.id
                    }
            )
                .debounce(100)
                .collectLatest {
                    pagingSource?.invalidate()
                }
        }

        // Restores filters saved with the screen; this goes through setFilter, so it also posts a
        // reload event.
        state.get<LongArray>("active_filters")?.let {
            setFilter(it.toList())
        }
    }

    var pagingSource: CaseListPagingSource? = null

    /**
     * Each new filter list drops the old pager and builds a new one; cachedIn keeps loaded pages
     * for every collector until viewModelScope ends.
     */
    val caseFlow = selectedIdsFlow.flatMapLatest {
        caseList(tileDetails.id)
    }.cachedIn(viewModelScope)

    /**
     * The factory block runs again on each invalidation, so every new source reads the current
     * filter ids and replaces the stored pagingSource.
     */
    fun caseList(tileId: Long) = Pager(
        PagingConfig(
            pageSize = 25,
            enablePlaceholders = true
        )
    ) {
        casesRepository.getCaseList(tileId, selectedIdsFlow.value, responseLiveData).also {
            // Stash away the paging source for control purpose
            pagingSource = it
        }
    }.flow

    /**
     * Bumping searchVersionFlow re-emits the same query so the results reload. flatMapLatest
     * cancels the previous search when the query or the filters change; results are debounced by
     * 200 ms and only the newest is kept if the observer lags.
     */
    val searchResultsFlow = searchVersionFlow.combine(searchQueryFlow) { _, query ->
        query
    }.combine(selectedIdsFlow) { query, filters ->
        Pair(query, filters)
    }.flatMapLatest { (query, filters) ->
        when (query) {
            null -> flowOf()
            else -> {
                if (query.isBlank()) {
                    casesRepository.recentCases(tileDetails.id)
                } else {
                    casesRepository.searchCases(tileDetails.id, filters, query)
                }
            }
        }
    }.debounce(200L)
        .conflate()
        .asLiveData()

    /**
     * The set drops duplicate ids and keeps the order in which cases were first seen.
     */
    private val seenCaseIds = LinkedHashSet<String>()

    fun addToSeenCases(caseId: String) {
        seenCaseIds.add(caseId)
    }

    fun clearSource() {
        CaseListPagingSource.clear()
    }

    fun getCreateCaseTemplate() = createCaseInfoLiveData.value?.first

    /**
     * The ids are cleared only after the repository call returns; if it throws, they stay for the
     * next attempt.
     */
    fun markCasesAsSeen() {
        viewModelScope.launch {
            try {
                casesRepository.markCasesAsSeen(tileDetails.id, seenCaseIds.toTypedArray())
                seenCaseIds.clear()
            } catch (e: java.lang.Exception) {
                Timber.d("Error loading: ${e.message}")
            }
        }
    }

    /**
     * Each call builds a new LiveData from the repository flow, so every caller observes its own
     * request.
     */
    fun addBookmark(caseId: String) = casesRepository.bookmark(caseId).asLiveData()

    fun deleteBookmark(caseId: String) = casesRepository.deleteBookmark(caseId).asLiveData()

    fun deleteDraft(caseId: String) = casesRepository.deleteDraft(caseId).asLiveData()

    fun clearFilter() {
        selectedIdsFlow.value = emptyList()
        _filtersReloadedState.value = Event(true)
    }

    fun setFilter(selectedIds: List<Long>) {
        selectedIdsFlow.value = selectedIds
        _filtersReloadedState.value = Event(true)
    }

    /**
     * Replaces the ids of one filter set and leaves the others alone: selected [1, 5, 9], set [5,
     * 6], chosen [6] gives [1, 9, 6].
     */
    fun setFilterSet(selectedIds: List<Long>, allIdsInSet: List<Long>) {
        selectedIdsFlow.value = (selectedIdsFlow.value - allIdsInSet) + selectedIds
        _filtersReloadedState.value = Event(true)
    }

    /**
     * Reads the LiveData copy, which is only kept current while observed; with no value it reports
     * false.
     */
    override fun isIdSelected(id: Long) = selectedIds.value?.contains(id) ?: false

    /**
     * Toggles one id: [2, 4] with 4 gives [2], and with 7 gives [2, 4, 7].
     */
    override fun updateFilter(selectedId: Long) {
        selectedIdsFlow.value = selectedIdsFlow.value.let { selected ->
            if (selected.contains(selectedId)) {
                selected.filter { it != selectedId }
            } else {
                selected + selectedId
            }
        }
        _filtersReloadedState.value = Event(true)
    }
    fun setSearchQuery(query: String?) {
        searchQueryFlow.value = query
    }

    private var lastSpacesViewEventLogged: LanvovoEventData? = null

    /**
     * A non-blank query gives "search" and a blank one "recently_viewed"; with no query the
     * response title is used, or an empty string.
     */
    fun getAnalyticsContext(): String {
        val pageTitle = searchQueryFlow.value
        return pageTitle?.let {
            if (pageTitle.isNotBlank()) "search" else "recently_viewed"
        } ?: responseLiveData.value?.title.orEmpty()
    }

    /**
     * Falls back to the tile's title until a response has provided one.
     */
    fun getPageTitle(): String {
        return pageTitleLiveData.value ?: tileDetails.title.orEmpty()
    }

    fun sendSpacesWallViewAnalytics(context: Context, tileCaseListResponse: SpacesProto.TileCaseListResponse) {
        val event = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_LIST_VIEW).apply {
            setIntParam(sectionId)
            // context
            analyticsContext = this@CaseListViewModel.getAnalyticsContext()
            // Active filter ids become a comma list, e.g. active filters 3 and 7 give "3,7"; with
            // none, stringParam is left unset.
            val activeFilters = tileCaseListResponse.filtersList?.filter { it.active }
            if (!activeFilters.isNullOrEmpty()) {
                stringParam = activeFilters.joinToString(",") { it.filterId.toString() }
            }
        }
        // Skips logging when the last logged event had the same filter string, so repeated views
        // with unchanged filters are logged once.
        if (lastSpacesViewEventLogged != null && event.stringParam == lastSpacesViewEventLogged?.stringParam) return
        event.logEvent(context)
        lastSpacesViewEventLogged = event
    }

    /**
     * When the repository reports the history was cleared, the version bump re-runs the blank
     * query so the recent list reloads empty.
     */
    fun clearRecentCases() = viewModelScope.launch {
        val cleared = casesRepository.clearRecentCases(tileDetails.id)
        if (cleared) {
            // Trigger search again for populating the view
            searchVersionFlow.value = searchVersionFlow.value + 1
        }
    }

    fun sendBookmarkAnalyticEvent(context: Context, caseHeader: CaseHeader) {
        val event = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_BOOKMARKED).apply {
            // A section id of -1 is rejected before any parameter is set.
            if (sectionId == -1L) {
                IllegalArgumentException("sectionId must be provided!").logAndThrow()
            }
            setIntParam(sectionId)
            analyticsContext = this@CaseListViewModel.getAnalyticsContext()
            // The case's topic ids are sent as a comma list.
            stringParam = caseHeader.topic.joinToString(",") { it.topicId.toString() }
        }
        event.logEvent(context)
    }

    override fun addReaction(
        coroutineScope: CoroutineScope,
        caseId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType,
    ) = reactionsHelper.addReaction(coroutineScope, caseId, reactionType)

    override fun addReactionToReply(
        coroutineScope: CoroutineScope,
        caseId: String,
        replyId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType,
    ) = reactionsHelper.addReactionToReply(coroutineScope, caseId, replyId, reactionType)

    override fun removeReaction(
        coroutineScope: CoroutineScope,
        caseId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType,
    ) = reactionsHelper.removeReaction(coroutineScope, caseId, reactionType)

    override fun removeReactionFromReply(
        coroutineScope: CoroutineScope,
        caseId: String,
        replyId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType,
    ) = reactionsHelper.removeReactionFromReply(coroutineScope, caseId, replyId, reactionType)

    companion object

}
