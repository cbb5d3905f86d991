package com.lanvovo.android.cases.topicfilter.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import javax.inject.Inject

/**
 * Crashes on creation if "topic_item_list" is missing from the saved state, because of the
 * non-null assertion.
 */
class FilterTopicViewModel @Inject constructor(
    private val state: SavedStateHandle,
) : ViewModel() {

    /**
     * The topics passed in the saved state, sorted by name.
     */
    val topicList: List<TopicItem> =
        state.get<Array<TopicItem>>("topic_item_list")!!
            .toList()
            .sortedBy { it.name }

    /**
     * A set used to keep track of which topic filters are currently selected.
     */
    private val _selectedIdsLiveData = MutableLiveData(
        state.get<LongArray>("preselected_ids")?.toSet()
    )
    /**
     * Null when no "preselected_ids" were passed; the first toggle or clear replaces it with a
     * set.
     */
    val selectedIdsLiveData: LiveData<Set<Long>?>
        get() = _selectedIdsLiveData

    /**
     * Toggles the selected state of a topic by its ID.
     */
    fun selectTopic(topicItem: TopicItem) {
        // Builds a fresh set rather than mutating the current one, so observers always receive a
        // new value and never see the old one change.
        val updatedIds = mutableSetOf<Long>()
        _selectedIdsLiveData.value?.let { updatedIds.addAll(it) }

        if (updatedIds.contains(topicItem.topicId)) {
            updatedIds.remove(topicItem.topicId)
        } else {
            updatedIds.add(topicItem.topicId)
        }

        _selectedIdsLiveData.value = updatedIds
    }

    /**
     * Sets an empty set rather than null, so the value stays non-null after clearing.
     */
    fun clearSelectedTopics() {
        _selectedIdsLiveData.value = setOf()
    }

    /**
     * Returns the current set of selected topics IDs.
     */
    fun getSelectedIds() = _selectedIdsLiveData.value ?: setOf()

    /**
     * Returns true if the ID is selected false if not.
     */
    fun isTopicSelected(id: Long) = getSelectedIds().contains(id)
}
