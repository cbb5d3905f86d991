/*
 * Drives a case search inside one network. The query text, the selected filter ids and a version
 * counter are held as state flows and combined into one results stream: recent cases when the
 * query is blank, filtered search otherwise. The filter tree read from saved state seeds the
 * initial selection, and each selection change rebuilds the tree with updated active flags. Every
 * filter change also posts a reload event.
 */
package com.lanvovo.android.network.search.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.lanvovo.android.cases.topicfilter.data.model.FilterItem
import com.lanvovo.android.cases.topicfilter.ui.util.TopicFilterable
import com.lanvovo.android.network.data.repository.NetworkRepository
import com.lanvovo.android.util.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class NetworkSearchViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val networkRepository: NetworkRepository
) : ViewModel(), TopicFilterable {

    // Incremented to force the search results to be reloaded
    private val searchVersionFlow = MutableStateFlow(0)

    val searchQueryFlow = MutableStateFlow<String?>(null)
    val searchQuery = searchQueryFlow.asLiveData()

    /**
     * Read once from saved state; if the key is absent, the `!!` throws and the view model cannot
     * be built.
     */
    val networkId = state.get<Long>("network_id")!!

    private val selectedIdsFlow = MutableStateFlow<List<Long>>(emptyList())
    val selectedIds = selectedIdsFlow.asLiveData()

    private val _filtersReloadedState = MutableLiveData(Event(false))
    val filtersReloadedState: LiveData<Event<Boolean>> = _filtersReloadedState

    private val filterListFlow = MutableStateFlow<List<FilterItem>>(emptyList())

    val filterListLiveData = filterListFlow.asLiveData()

    private val filterList =
        state.get<Array<FilterItem>>("filter_item_list")!!.toList()

    init {
        // The ids of filters that start active become the first selection. The collector below
        // then receives that current value and rebuilds the tree from it.
        filterList.filter { it.active }.map { it.filterId }
            .also { setFilter(it) }
        filterListFlow.value = filterList
        viewModelScope.launch {
            selectedIdsFlow
                .collectLatest { selectedIds ->
                    filterListFlow.value = filterList.map {
                        copyFilter(selectedIds, it)
                    }
                }
        }
    }

    /**
     * Works recursively: an item is active if its own id is selected or any direct child's id is.
     * For example, parent 1 with children 2 and 3 and selection [3] gives parent active, 3 active
     * and 2 inactive.
     */
    private fun copyFilter(selectedIds: List<Long>, filterItem: FilterItem): FilterItem {
        val isSelected = selectedIds.contains(filterItem.filterId)
        val hasChildrenSelected = filterItem.subFilters?.any { selectedIds.contains(it.filterId) } ?: false
        val copy: (List<FilterItem>?) -> List<FilterItem>? = {
            (it?.map { filter -> copyFilter(selectedIds, filter) })
        }
        return filterItem.copy(
            active = isSelected || hasChildrenSelected,
            subFilters = copy(filterItem.subFilters)
        )
    }

    fun clearRecentCases(): Job = viewModelScope.launch {
        if (networkRepository.clearRecentCases(networkId)) {
            // The counter only goes up after the repository reports success. The new value makes
            // the combined flow emit again, so the same query reloads.
            searchVersionFlow.value = searchVersionFlow.value + 1
        }
    }

    /**
     * Each change of version, query or selection cancels the previous repository flow. Results
     * then pass a 200 ms debounce.
     */
    val searchResultsFlow = searchVersionFlow.combine(searchQueryFlow){ _, query -> query }.combine(
        selectedIdsFlow
    ) { query, selectedIds -> Pair(query, selectedIds) }.flatMapLatest { (query, selectedIds) ->
        when {
            query.isNullOrBlank() ->
                networkRepository.recentCases(networkId = networkId)
            else -> {
                networkRepository.searchCases(networkId = networkId,
                    filters = selectedIds,
                    query = query)
            }
        }
    }.debounce(200).conflate().asLiveData()

    fun setSearchQuery(query: String?) {
        searchQueryFlow.value = query
    }

    private fun setFilter(selectedId: List<Long>) {
        selectedIdsFlow.value = selectedId
        _filtersReloadedState.value = Event(true)
    }

    fun setFilterSet(selectedIds: List<Long>, allIdsInSet: List<Long>){
        // Replaces the set's ids, keeping other selections. For example, [1,2,5] minus set [1,2,3]
        // plus [3] gives [5,3].
        val filters = selectedIdsFlow.value - allIdsInSet + selectedIds
        selectedIdsFlow.value = filters
        _filtersReloadedState.value = Event(true)
    }

    override fun isIdSelected(id: Long): Boolean = selectedIds.value?.contains(id) ?: false

    override fun updateFilter(selectedId: Long) {
        val list = selectedIdsFlow.value.let {
            when{
                // Toggles: a selected id is removed, an unselected id is appended.
                it.contains(selectedId) -> it.filter { id -> id != selectedId }
                else -> it + selectedId
            }
        }
        selectedIdsFlow.value = list
        _filtersReloadedState.value = Event(true)
    }
}
