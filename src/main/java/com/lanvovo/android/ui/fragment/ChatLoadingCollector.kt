/*
 * Shows or hides the fragment's loading view for each Boolean it receives.
 */
package com.lanvovo.android.ui.fragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/** Shows the chat's loading view while the patient case loads. */
class ChatLoadingCollector(private val fragment: ChatFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False sets the view to GONE, so it also stops taking layout space.
        fragment.loadingView.isVisible = value
    }
}
