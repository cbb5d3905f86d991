/*
 * Checks FilterTopicViewModel when it is built from saved-state arguments: an array of topics
 * given out of name order, and an optional array of preselected ids. The tests read topicList,
 * isTopicSelected, getSelectedIds and selectedIdsLiveData after calls to selectTopic and
 * clearSelectedTopics.
 */
package com.lanvovo.android.cases.topicfilter

import androidx.lifecycle.SavedStateHandle
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterTopicViewModelTest {

    /**
     * Neurology (2) is listed before Cardiology (1), so the sort by name is visible in topicList.
     */
    private fun viewModel(preselected: LongArray?) = FilterTopicViewModel(
        SavedStateHandle(
            mapOf(
                "topic_item_list" to arrayOf(TopicItem(2, "Neurology"), TopicItem(1, "Cardiology")),
                "preselected_ids" to preselected
            )
        )
    )

    @Test
    fun topicsAreSortedByNameAndTogglingSelectsThenDeselects() {
        val vm = viewModel(longArrayOf(2))
        assertEquals(listOf("Cardiology", "Neurology"), vm.topicList.map { it.name })
        assertTrue(vm.isTopicSelected(2))

        // topicList[0] is Cardiology (1), which is not selected yet, so it is added: {1, 2}.
        vm.selectTopic(vm.topicList[0])
        assertEquals(setOf(1L, 2L), vm.getSelectedIds())
        // topicList[1] is Neurology (2), which is already selected, so selecting it again removes
        // it: {1}.
        vm.selectTopic(vm.topicList[1])
        assertEquals(setOf(1L), vm.getSelectedIds())
    }

    @Test
    fun noPreselectionIsNullUntilClearedToAnEmptySet() {
        val vm = viewModel(null)
        // With null preselection the LiveData holds null, not an empty set.
        assertNull(vm.selectedIdsLiveData.value)
        assertFalse(vm.isTopicSelected(1))
        vm.clearSelectedTopics()
        // Clearing turns that null into an empty set.
        assertEquals(emptySet<Long>(), vm.selectedIdsLiveData.value)
    }
}
