/*
 * On each removed-from-case flag, resyncs the chat footer, then stores the flag on the reactions
 * view model.
 */
package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class SetupStateFooterCollector(private val fragment: ChatFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.syncChatFooterMode()
        fragment.reactionsViewModelNew.isUserRemovedFromCase = value
    }
}
