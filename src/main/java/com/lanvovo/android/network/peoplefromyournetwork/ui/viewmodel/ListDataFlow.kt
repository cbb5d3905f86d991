/*
 * Exposes the repository's group contact flow as a flow of adapter rows. Each collect call
 * collects the source flow again through a new ListDataCollector.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel

import com.lanvovo.android.contacts.data.model.GroupContact
import com.lanvovo.android.network.peoplefromyournetwork.ui.adapter.AddToGroupAdapter.TypedItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListDataFlow constructor(
    private val flow: Flow<List<GroupContact>>,
    private val model: AddToGroupViewModel
) : Flow<List<TypedItemData>> {

    override suspend fun collect(collector: FlowCollector<List<TypedItemData>>) =
        flow.collect(ListDataCollector(collector, model))
}
