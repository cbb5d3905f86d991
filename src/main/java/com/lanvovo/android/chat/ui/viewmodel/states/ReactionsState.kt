/*
 * Keeps reaction and message-selection state as one immutable value. Each instance built without
 * an id gets a fresh random UUID, so two otherwise identical defaulted instances normally differ
 * under equals.
 */
package com.lanvovo.android.chat.ui.viewmodel.states

import com.lanvovo.android.chat.data.model.Message
import java.util.UUID

data class ReactionsState(
    val id: UUID = UUID.randomUUID(),
    val currentMessage: Message? = null,
    val displayPanel: Boolean = false,
    val showBottomSheet: Boolean = false,
    val bottomSheetMessage: Message? = null,
    val clickedReaction: String? = null,
    val showError: Boolean = false,
    val selectedMessages: List<Message> = emptyList(),
    val viewYOffset: Float = 0f,
    val onScreenYOffset: Float = 0f,
    val clearSelectedMessages: Boolean = false,
)
