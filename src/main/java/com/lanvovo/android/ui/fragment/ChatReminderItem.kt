/*
 * Builds the lazy-list item that shows a system reminder row in a chat. It picks a reminder text
 * from the chat's contact type, contact status and keep setting. It renders that text through
 * RowChatSystemMessage only when the caller's keepChat flag and caseInfo state are both false.
 */
package com.lanvovo.android.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.ui.compose.chat.RowChatSystemMessage
import com.lanvovo.protocol.ContactsProto

internal fun ChatReminderItem(
    data: ChatState,
    keepChat: Boolean,
    caseInfo: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
        // item for a chat reminder
        val contact = data.chatDataState?.chatInfo?.contact

        val chatReminderMessage: String? = when {
            contact?.type == ContactsProto.ContactList.Contact.ContactType.PATIENT_CASE -> {
                // Won't see a banner for a patient case
                null
            }

            // A null contact gives a null status, which is not in this list, so contact is
            // non-null whenever this branch runs and the !! below holds.
            contact?.contactStatus in listOf(
                ContactsProto.ContactList.Contact.ContactStatus.UNKNOWN,
                ContactsProto.ContactList.Contact.ContactStatus.NON_CONTACT,
                ContactsProto.ContactList.Contact.ContactStatus.PENDING
            ) -> {
                stringResource(
                    R.string.chat_request_reminder_message,
                    contact!!.name
                )
            }

            else -> data.chatDataState?.chatInfo?.let { chatInfoData ->
                if (!chatInfoData.isKeep) {
                    // For chats that are not kept, group contacts get the group wording and
                    // everyone else gets the contact wording; if chatInfo is null, the whole else
                    // branch yields null.
                    when {
                        contact.isGroupContact() -> stringResource(
                            R.string.chat_ephemeral_reminder_message_group
                        )

                        else -> stringResource(
                            R.string.chat_ephemeral_reminder_message_contact
                        )
                    }
                } else {
                    null
                }
            }
        }

        val showChatReminderMessage = !keepChat && !caseInfo.value && !chatReminderMessage.isNullOrEmpty()
        if (showChatReminderMessage) {
            chatReminderMessage?.let { msg ->
                RowChatSystemMessage(text = msg)
            }
        }
}
