/*
 * Wraps an upstream flow so that each value it emits becomes a list of rows through
 * ChooseTopicMapCollector.
 */
package com.lanvovo.android.cases.choosetopic.ui.viewmodel

import com.lanvovo.android.model.ItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChooseTopicMapFlow(private val flow: Flow<Any?>, private val model: ChooseTopicViewModel) :
    Flow<List<ItemData>> {

    override suspend fun collect(collector: FlowCollector<List<ItemData>>) {
        // Nothing runs until collect is called, and each call starts its own collection of the
        // upstream flow.
        flow.collect(ChooseTopicMapCollector(collector, model))
    }
}
