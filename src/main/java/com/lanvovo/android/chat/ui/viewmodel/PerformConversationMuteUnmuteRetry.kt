/*
 * Retry action, held as a plain function, that reruns the mute or unmute with the stored resources
 * and null as the second argument.
 */
package com.lanvovo.android.chat.ui.viewmodel

import android.content.res.Resources

/**
 * Calls [com.lanvovo.android.chat.ui.viewmodel.ChatViewModel.performConversationMuteUnmute]
 * again with the same resources.
 */
class PerformConversationMuteUnmuteRetry(
    private val viewModel: ChatViewModel,
    private val resources: Resources
): () -> Unit {

    override fun invoke() {
        viewModel.performConversationMuteUnmute(resources, null)
    }
}
