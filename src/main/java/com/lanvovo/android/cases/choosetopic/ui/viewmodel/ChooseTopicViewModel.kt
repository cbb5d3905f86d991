/*
 * Holds the picker's selection as a set of ids in a MutableStateFlow, and the template read once
 * from saved state decides whether the screen picks topics or one share target. Selection methods
 * only write that flow. ChooseTopicMapFlow receives the flow and this view model and produces what
 * sectionsLiveData exposes, so the list follows every write. Whether a tap toggles, adds or
 * replaces an id depends on mode and on the template's allowMultiple flag.
 */
package com.lanvovo.android.cases.choosetopic.ui.viewmodel

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The picker of the create-case flow: the topics of the template (as many as its topic picker
 * allows), or, for a template that offers only share targets, the one colleague to share with.
 */
@HiltViewModel
class ChooseTopicViewModel @Inject constructor(
    state: SavedStateHandle
) : ViewModel() {

    enum class Mode { CHOOSE_TOPIC, SHARE_WITH }

    /**
     * Read with !!, so creating the view model throws when the saved state has no template under
     * this key.
     */
    val createCaseTemplate: CreateCaseTemplate = state.get<CreateCaseTemplate>("create_case_template")!!

    /**
     * Share mode needs no topics (null or empty) and at least one share target; a template with
     * neither still gives CHOOSE_TOPIC.
     */
    val mode: Mode =
        if (createCaseTemplate.topics.isNullOrEmpty() && !createCaseTemplate.shareTargets.isNullOrEmpty()) Mode.SHARE_WITH
        else Mode.CHOOSE_TOPIC

    private val selectedIdsFlow = MutableStateFlow<Set<Long>>(emptySet())

    /** Section headers and selectable rows, rebuilt on every selection change. */
    val sectionsLiveData = ChooseTopicMapFlow(selectedIdsFlow, this).asLiveData()

    /**
     * Multiple selection needs topic mode and allowMultiple exactly true; a missing
     * topicPickerInfo counts as false.
     */
    fun canSelectMultiple() = mode == Mode.CHOOSE_TOPIC && createCaseTemplate.topicPickerInfo?.allowMultiple == true

    fun configureSelectedIds(ids: Collection<Long>) {
        // Replaces the whole selection; duplicate ids collapse into one entry of the set.
        selectedIdsFlow.value = ids.toSet()
    }

    /** Toggles a topic (or contact) id; in single selection it replaces the earlier choice. */
    fun selectTarget(id: Long) {
        val current = selectedIdsFlow.value
        // Example with {5} selected: selecting 5 gives {}; selecting 7 gives {5, 7} when multiple
        // selection is allowed and {7} otherwise.
        selectedIdsFlow.value = when {
            current.contains(id) -> current - id
            canSelectMultiple() -> current + id
            else -> setOf(id)
        }
    }

    fun clearSelectedTopics() {
        selectedIdsFlow.value = emptySet()
    }

    fun getSelectedIds(): Set<Long> = selectedIdsFlow.value

    /**
     * Share mode always uses the fixed string; otherwise the template's picker title is used,
     * falling back to the default title when it is null.
     */
    fun getPickerTitle(resources: Resources): String =
        if (mode == Mode.SHARE_WITH) resources.getString(R.string.title_share_with)
        else createCaseTemplate.topicPickerInfo?.pickerTitle ?: resources.getString(R.string.title_choose_topic)
}
