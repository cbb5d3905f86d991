package com.lanvovo.android.chat.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel used for marking topics as read.
 */
class ChatCaseViewModel @Inject constructor(
    @JvmField val state: SavedStateHandle,
    @JvmField val chatRepository: ChatRepository
) : ViewModel() {
    /**
     * Marks a particular topic as read.
     *
     * @param contactId id of the contact the topic belongs to
     * @param topicId id of the topic
     */
    fun markTopicAsRead(contactId: Long, topicId: Int): Job = viewModelScope.launch {
        // Runs in viewModelScope, so the call is cancelled when this ViewModel is cleared; the
        // returned Job lets a caller wait for or cancel the update.
        chatRepository.topicAsRead(contactId, topicId)
    }
}
