/*
 * Maps each emitted selection set to a full list of rows and emits once for every incoming value.
 * It reads the view model's mode and template on each emission, so the rows follow whatever mode
 * is current at that moment. Each section gives an optional header row and then one row per
 * target. A target row is marked selected when its id is in the set.
 */
package com.lanvovo.android.cases.choosetopic.ui.viewmodel

import android.text.TextUtils
import com.lanvovo.android.model.ItemData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the set of selected ids into list rows (section headers and selectable items) for the current mode.
 */
class ChooseTopicMapCollector(
    private val collector: FlowCollector<List<ItemData>>,
    private val model: ChooseTopicViewModel
) : FlowCollector<Any?> {
    /**
     * A value that is not a Set throws ClassCastException, but element types are not checked here.
     */
    override suspend fun emit(value: Any?) {
        (value as Set<@JvmSuppressWildcards Long>).also { selection ->
            mutableListOf<ItemData>().also { list ->
                when (model.mode) {
                    ChooseTopicViewModel.Mode.CHOOSE_TOPIC -> {
                        model.createCaseTemplate.topics?.forEach { topicSection ->
                            if (!TextUtils.isEmpty(topicSection.sectionName)) {
                                list.add(ItemData(topicSection.sectionName, topicSection.sectionName))
                            }

                            // Row keys are ids as strings, so topic 7 gets key "7" and is selected
                            // when the set contains 7L.
                            topicSection.targets.forEach { createCaseTopic ->
                                list.add(ItemData(createCaseTopic.topicId.toString(), createCaseTopic, selection.contains(createCaseTopic.topicId)))
                            }
                        }
                    }
                    ChooseTopicViewModel.Mode.SHARE_WITH -> {
                        model.createCaseTemplate.shareTargets?.forEach { shareSection ->
                            if (!TextUtils.isEmpty(shareSection.sectionName)) {
                                list.add(ItemData(shareSection.sectionName, shareSection.sectionName))
                            }

                            shareSection.targets.forEach { shareCaseTarget ->
                                list.add(ItemData(shareCaseTarget.contactInformation.contactId.toString(), shareCaseTarget, selection.contains(shareCaseTarget.contactInformation.contactId)))
                            }
                        }
                    }
                    else -> {}
                }

                // The list is emitted even when it is empty, so the collector always receives a
                // value for each selection change.
                collector.emit(list)
            }
        }
    }
}
