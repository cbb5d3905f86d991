/*
 * Turns each chat state emission into the current patient case id and skips emissions where none
 * is set; every collect starts its own upstream collection.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PatientCaseIdFlow(
    private val upstream: Flow<ChatState>,
    private val fragment: ChatFragment
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PatientCaseIdCollector(collector, fragment))
    }
}
