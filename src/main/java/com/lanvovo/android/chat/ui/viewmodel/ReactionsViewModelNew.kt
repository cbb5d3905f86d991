/*
 * Turns chat reaction actions into repository calls and keeps UI state for the reaction panel, the
 * bottom sheet and the error flag. That state sits in one StateFlow, and every update replaces it
 * with a copy. displayReactionsPanel stores the message that addReactionFromPanel later reads.
 * Adding and removing a reaction both look up the contact's patientCaseId and then call
 * sendReaction. A failed or throwing send sets showError to true, and nothing here clears it
 * except a call to showError(false).
 */
package com.lanvovo.android.chat.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.states.ReactionsState
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.protocol.ContactsProto
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ReactionsViewModelNew @Inject constructor(
    private val chatRepository: ChatRepository,
    private val contactRepository: ContactRepository
) : ViewModel() {

    private val _reactionsState = MutableStateFlow(ReactionsState())
    val reactionsState: StateFlow<ReactionsState> = _reactionsState.asStateFlow()

    /**
     * When set, onMessageReactionClick does nothing. Other entry points do not read this flag.
     */
    var isUserRemovedFromCase: Boolean = false

    fun onMessageReactionClick(
        contactId: Long,
        topicId: Int?,
        message: Message?,
        reaction: String?,
        remove: Boolean
    ) {
        // A null message is ignored silently, and a null reaction is sent as an empty string.
        // addReaction and removeReaction start their own coroutine, so this launch only hands off
        // to them.
        if (isUserRemovedFromCase) return

        viewModelScope.launch {
            message?.let {
                if (remove) {
                    removeReaction(contactId, topicId, reaction ?: "", it)
                } else {
                    addReaction(contactId, topicId, reaction ?: "", it)
                }
            }
        }
    }

    fun addReactionFromPanel(
        contactId: Long,
        topicId: Int?,
        reaction: String
    ) {
        viewModelScope.launch {
            // This relies on displayReactionsPanel having run first. hideReactionsPanel keeps
            // currentMessage, so the message is still available here after the panel is hidden.
            val message = _reactionsState.value.currentMessage
            if (message != null) {
                addReaction(contactId, topicId, reaction, message)
            } else {
                showError(true)
            }
        }
    }

    fun addReaction(
        contactId: Long,
        topicId: Int?,
        reaction: String,
        message: Message
    ) {
        viewModelScope.launch {
            try {
                // If the contact is not found, patientCaseId is null and is still passed on to
                // sendReaction.
                val patientCaseId = contactRepository.retrieveById(contactId)?.patientCaseId
                val isSuccess = chatRepository.sendReaction(
                    contactId,
                    patientCaseId,
                    reaction,
                    message,
                    topicId
                )
                if (!isSuccess) {
                    showError(true)
                }
            } catch (e: Exception) {
                Timber.d("Error addReaction: ${e.message}")
                showError(true)
            }
        }
    }

    fun removeReaction(
        contactId: Long,
        topicId: Int?,
        reaction: String,
        message: Message
    ) {
        viewModelScope.launch {
            try {
                val patientCaseId = contactRepository.retrieveById(contactId)?.patientCaseId
                // The only difference from addReaction is the trailing true argument.
                val isSuccess = chatRepository.sendReaction(
                    contactId,
                    patientCaseId,
                    reaction,
                    message,
                    topicId,
                    true
                )
                if (!isSuccess) {
                    showError(true)
                }
            } catch (e: Exception) {
                Timber.d("Error removeReaction: ${e.message}")
                showError(true)
            }
        }
    }

    // The current user goes first, everyone else is sorted by name
    fun getContacts(contactIds: List<Long>, userId: Long): List<ContactsProto.ContactList.Contact?> {
        // Every copy of userId is dropped here, so the current user appears at most once even if
        // listed twice. Other duplicate ids are kept.
        val excludeMySelfFromReactedBy = contactIds.filter { it != userId }
        val contacts = excludeMySelfFromReactedBy.map {
            // findById may return null; sortedBy places null keys first. For example, ids [5, 1,
            // 9] with userId 1 give contact 1 first, then contacts 5 and 9 ordered by name.
            contactRepository.findById(it)
        }.sortedBy { it?.name }.toMutableList()

        if (contactIds.contains(userId)) {
            contacts.add(
                0,
                contactRepository.findById(userId)
            )
        }
        return contacts
    }

    fun displayReactionsPanel(message: Message) {
        _reactionsState.value = _reactionsState.value.copy(
            currentMessage = message,
            displayPanel = true
        )
    }

    fun hideReactionsPanel() {
        _reactionsState.value = _reactionsState.value.copy(
            displayPanel = false
        )
    }

    fun showBottomSheet(
        message: Message,
        reaction: String
    ) {
        _reactionsState.value = _reactionsState.value.copy(
            showBottomSheet = true,
            bottomSheetMessage = message,
            clickedReaction = reaction
        )
    }

    fun hideBottomSheet() {
        _reactionsState.value = _reactionsState.value.copy(
            showBottomSheet = false,
            bottomSheetMessage = null,
            clickedReaction = null
        )
    }

    fun resetReactionsPanel() {
        // Starting from a fresh ReactionsState resets currentMessage, the panel flag and the error
        // to their defaults. Only the three bottom-sheet fields are carried over, so an open sheet
        // stays open.
        _reactionsState.value = ReactionsState().copy(
            currentMessage = null,
            showBottomSheet = _reactionsState.value.showBottomSheet,
            bottomSheetMessage = _reactionsState.value.bottomSheetMessage,
            clickedReaction = _reactionsState.value.clickedReaction
        )
    }

    fun showError(show: Boolean) {
        _reactionsState.value = _reactionsState.value.copy(
            showError = show
        )
    }
}
