/*
 * Keeps a name-sorted list of topics from saved state in LiveData and toggles their selected
 * flags. Unless multiple selection was requested, each selection first clears every other flag,
 * and getSelectedTopics reads the current flags.
 */
package com.lanvovo.android.cases.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.lanvovo.android.cases.models.TopicDetails

import javax.inject.Inject

class ChooseTopicViewModel @Inject constructor(
    private val state: SavedStateHandle
) : ViewModel() {

    private val topicList = (state.get<Array<TopicDetails>>(TOPIC_DETAILS_LIST_ARG)!!).toList()
        .sortedBy { it.name }
    private val selectMultiple = state.get<Boolean>(SELECT_MULTIPLE_ARG)
    private val _topics = MutableLiveData(topicList)
    val topics: LiveData<List<TopicDetails>> get() = _topics

    fun selectTopic(topicDetails: TopicDetails) {
        // A missing select_multiple argument reads as null, which also counts as single selection.
        if (selectMultiple != true) {
            clearSelectedTopics()
        }

        // Swaps the entry having the same topicId for a copy whose flag inverts the passed item's
        // flag, then re-sorts by name so the appended copy returns to its place.
        _topics.value = _topics.value!!.filterNot { it.topicId == topicDetails.topicId }
            .plus(topicDetails.copy(selected = !topicDetails.selected))
            .sortedBy { it.name }
    }

    fun clearSelectedTopics() {
        _topics.value = _topics.value!!.map { it.copy(selected = false) }
    }

    fun getSelectedTopics() = _topics.value?.filter { it.selected } ?: emptyList()

    companion object {
        private const val TOPIC_DETAILS_LIST_ARG = "topic_details_list"
        private const val SELECT_MULTIPLE_ARG = "select_multiple"
    }
}
