/*
 * Each emission, whatever its value, asks the chat view model to check case details with the
 * fragment's context.
 */
package com.lanvovo.android.ui.fragment


import kotlinx.coroutines.flow.FlowCollector

internal class ComposeCaseDetailsCollector(private val fragment: ChatFragment) : FlowCollector<Any?> {
    override suspend fun emit(caseViewResponse: Any?) {
        fragment.chatViewModel.checkForCaseDetails(fragment.requireContext())
    }
}
