/*
 * Checks ChooseTopicViewModel when it is built from saved-state arguments holding a
 * CreateCaseTemplate with one section of two topics. The picker info flag in the template switches
 * between single and multiple selection. One test watches the rows that sectionsLiveData emits
 * after a selection, idling the main looper so posted values arrive. The other test reads
 * getSelectedIds after a sequence of selectTarget calls.
 */
package com.lanvovo.android.cases.choosetopic

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.cases.data.model.PickerInfo
import com.lanvovo.android.cases.data.model.TopicSection
import com.lanvovo.android.model.ItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseTopicViewModelTest {

    /**
     * Only the topicPickerInfo flag varies between tests; the template sits under the
     * "create_case_template" key.
     */
    private fun viewModel(allowMultiple: Boolean) = ChooseTopicViewModel(
        SavedStateHandle(
            mapOf(
                "create_case_template" to CreateCaseTemplate(
                    true,
                    listOf(TopicSection("Specialties", listOf(CreateCaseTopic(1, "Cardiology"), CreateCaseTopic(2, "Neurology")))),
                    null,
                    topicPickerInfo = PickerInfo(allowMultiple),
                    shareAsContactId = null,
                    networkInfo = null,
                    disabledMessage = null
                )
            )
        )
    )

    @Test
    fun theTopicsOfTheTemplateBecomeRowsMarkedWithTheSelection() {
        val vm = viewModel(allowMultiple = true)
        var rows: List<ItemData> = emptyList()
        // observeForever keeps the LiveData active without a lifecycle, and each emission
        // overwrites rows, so the test reads the last one.
        vm.sectionsLiveData.observeForever { rows = it }
        vm.selectTarget(2)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ChooseTopicViewModel.Mode.CHOOSE_TOPIC, vm.mode)
        // The section title comes first, with its name as its id; then come the topic rows, whose
        // ids are their topic ids as strings.
        assertEquals(listOf("Specialties", "1", "2"), rows.map { it.itemId })
        // Only the row for topic 2 is marked, and the section row is never marked.
        assertEquals(listOf(false, false, true), rows.map { it.isSelected })
    }

    @Test
    fun singleSelectionReplacesAndMultipleSelectionAdds() {
        val single = viewModel(allowMultiple = false)
        single.selectTarget(1)
        single.selectTarget(2)
        // In single mode each selection replaces the last: {1} becomes {2}.
        assertEquals(setOf(2L), single.getSelectedIds())

        val multiple = viewModel(allowMultiple = true)
        multiple.selectTarget(1)
        multiple.selectTarget(2)
        // In multiple mode, selecting an id again removes it: {1}, then {1, 2}, then {2}.
        multiple.selectTarget(1)
        assertEquals(setOf(2L), multiple.getSelectedIds())
    }
}
