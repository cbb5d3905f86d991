package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts nine collectors on the receiving scope, each in its own coroutine, so a collector that
 * suspends indefinitely does not hold up the rest. All of them end when the scope is cancelled.
 */
internal fun CoroutineScope.launchStateViewCollectors(fragment: ChatFragment) {
    launch { fragment.collectChatInfoState() }
    launch { fragment.collectChatHeaderSync() }
    launch { fragment.collectLoadingState() }
    launch { fragment.collectToolbarMode() }
    launch { fragment.collectFooterMode() }
    launch { fragment.collectPatientCaseDetails() }
    launch { fragment.collectReceivedMessages() }
    launch { fragment.collectCaseCacheForDetails() }
    launch { fragment.collectSelectionForBackPress() }
}
