/*
 * Decides which footer mode the chat screen shows, using the view model's case details, chat info
 * and message selection. The checks run in a fixed priority order, so the first matching condition
 * wins and later ones are not consulted.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.Client
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.states.PatientCaseChatDetailsState
import com.lanvovo.android.contacts.data.model.hasContactStatus
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.model.ChatInfo
import com.lanvovo.android.ui.fragment.ChatFragment.ChatFooterMode
import com.lanvovo.protocol.ContactsProto

class ChatToolbarsHelper(val chatViewModel: ChatViewModel, val client: Client) {
    fun checkChatFooterMode(): ChatFooterMode? {
        val chatInfo = chatViewModel.chatInfo
        val patientCaseChatDetails: PatientCaseChatDetailsState? = chatViewModel.chatPcState

        return when {
            // This runs before the null chatInfo test, so a user removed from the case gets
            // READONLY even when chatInfo is missing.
            patientCaseChatDetails?.isUserRemovedFromCase == true -> {
                ChatFooterMode.READONLY
            }

            chatInfo == null -> {
                null
            }

            isOnSelectionMode() -> {
                ChatFooterMode.SELECTION_MODE
            }

            else -> {
                // When there is no restriction, the footer falls back to a normal ENABLED mode.
                return checkChatInputRestrictions(chatInfo)
                    ?: ChatFooterMode.ENABLED
            }
        }
    }

    fun checkChatInputRestrictions(info: ChatInfo): ChatFooterMode? {
        // Priority is READONLY status, then REQUEST status, then a group with zero participants; a
        // contact with both statuses gets READONLY.
        return if (info.contact.hasContactStatus(ContactsProto.ContactList.Contact.ContactStatus.READONLY)) {
            ChatFooterMode.READONLY
        } else if (info.contact.hasContactStatus(ContactsProto.ContactList.Contact.ContactStatus.REQUEST)) {
            ChatFooterMode.CHAT_REQUEST
        } else if (info.contact.isGroupContact() && info.groupParticipantsCount == 0) {
            ChatFooterMode.DEADGROUP
        } else {
            return null//No restrictions
        }
    }


    fun isOnSelectionMode(): Boolean =
        chatViewModel.uiState.value.selectedMessages.isNotEmpty()
}
