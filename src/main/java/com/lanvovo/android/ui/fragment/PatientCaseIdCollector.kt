/*
 * Uses a chat state only as a trigger: the view model's chatPcState supplies the patient case id,
 * which is forwarded only when both are non-null.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

import kotlinx.coroutines.flow.FlowCollector

internal class PatientCaseIdCollector(
    private val collector: FlowCollector<String>,
    private val fragment: ChatFragment
) : FlowCollector<ChatState> {
    override suspend fun emit(state: ChatState) {
        fragment.chatViewModel.chatPcState?.patientCaseId?.let {
            collector.emit(it)
        }
    }
}
