/*
 * Drives the action sheet shown while chat messages are selected. It passes the fragment's child
 * manager, a fixed tag and six item ids up to the list helper. It decides whether each row is
 * shown from the view model's current selection and sends taps back to the fragment's selection
 * actions. Every check casts uiState.value to ChatState when it is called, so the result matches
 * the selection at that moment.
 */
package com.lanvovo.android.ui.bottomsheet

import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.injection.entrypoints.ChatSelectionModeBottomSheetHelperEntryPoint
import com.lanvovo.android.ui.bottomsheet.helper.DefaultListBottomSheetHelper
import com.lanvovo.android.ui.fragment.ChatFragment
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.android.EntryPointAccessors

open class ChatSelectionModeBottomSheetHelper(val chatFragment: ChatFragment, isInGroup: Boolean) :
    DefaultListBottomSheetHelper(chatFragment.childFragmentManager, "tag_selection_mode", getMenuOptions(isInGroup)) {
    val hiltEntryPoint : ChatSelectionModeBottomSheetHelperEntryPoint
    val client: Client
    val contactControl: ContactControl
    val sharedPreferences: SharedPreferences

    /**
     * The entry point is read from the application because this helper is built with a plain
     * constructor; requireContext throws if the fragment is not attached yet.
     */
    init {
        hiltEntryPoint = EntryPointAccessors.fromApplication(chatFragment.requireContext(),
            ChatSelectionModeBottomSheetHelperEntryPoint::class.java)
        client = hiltEntryPoint.client()
        contactControl = hiltEntryPoint.contactControl()
        sharedPreferences = hiltEntryPoint.sharedPreferences()
    }
    /**
     * Each id maps to one fragment action; any other id is ignored.
     */
    override fun onBottomSheetItemClicked(view: View, itemId: Int) {
        if (itemId == R.id.media_bottomsheet_item_share_in_chats) {
            chatFragment.forwardSelection()
        } else if (itemId == R.id.media_bottomsheet_item_reply) {
            chatFragment.replySelectedMessage()
        } else if (itemId == R.id.media_bottomsheet_item_copy) {
            chatFragment.copySelectedMessages()
        } else if (itemId == R.id.media_bottomsheet_item_info) {
            chatFragment.openSelectedMessageInfo()
        } else if (itemId == R.id.media_bottomsheet_item_direct_message) {
            chatFragment.openDirectMessage()
        } else if (itemId == R.id.media_bottomsheet_item_export_pdf) {
            chatFragment.exportSelectedMessages()
        }
    }

    /**
     * Counts the configured ids that pass isBottomSheetItemVisible. The direct-message id always
     * gets false there, so it never adds to the count.
     */
    fun getVisibleItemsCountForCurrentSelection(): Int {
        var count = 0
        for (visibleId in visibleItemIds) {
            if (isBottomSheetItemVisible(visibleId)) {
                count++
            }
        }
        return count
    }
    /**
     * The direct-message id falls to the else branch; its row is shown or hidden in
     * configureBottomSheetItem instead.
     */
    override fun isBottomSheetItemVisible(itemId: Int): Boolean {
        return if (itemId == R.id.media_bottomsheet_item_share_in_chats) {
            canForwardSelection()
        } else if (itemId == R.id.media_bottomsheet_item_reply) {
            canReplyToMessage()
        } else if (itemId == R.id.media_bottomsheet_item_copy) {
            canCopyMessages()
        } else if (itemId == R.id.media_bottomsheet_item_info) {
            canOpenMessageInfo()
        } else if (itemId == R.id.media_bottomsheet_item_export_pdf) {
            canExportAsPdf()
        } else {
            false
        }
    }

    /**
     * A topic header passes only with status 5. Any message with status 402, or with status 500
     * sent by another user, blocks export, and an empty selection returns true. Example: a
     * status-5 header plus the user's own status-500 message gives true here, while
     * canCopyMessages returns false for the header.
     */
    fun canExportAsPdf(): Boolean {
        val model = chatFragment.chatViewModel.uiState.value as ChatState
        val selectedMessages = model.selectedMessages
        for (selectedMessage in selectedMessages) {
            if (selectedMessage.isTopicHeader && selectedMessage.status != 5) {
                return false
            } else if (selectedMessage.status == 402 ||
                (selectedMessage.status == 500 &&
                        selectedMessage.senderId != client.userId)
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The direct-message row is shown, with the sender's name put into the menu string, only when
     * getDirectMessageContactName returns a non-empty name; otherwise it is hidden.
     */
    override fun configureBottomSheetItem(itemId: Int, itemView: View) {
        if (itemId == R.id.media_bottomsheet_item_direct_message) {
            val contactName = getDirectMessageContactName()
            if (!TextUtils.isEmpty(contactName)) {
                val itemTextView = itemView
                    .findViewById<TextView>(R.id.bottomsheet_item_direct_message_text)
                itemTextView.text = chatFragment
                    .getString(R.string.menu_direct_message, contactName)
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
            }
        } else {
            super.configureBottomSheetItem(itemId, itemView)
        }
    }

    /**
     * These are the forwarding rules plus two more: status 5 blocks copying, and so does any
     * message with attachment files. A null or empty selection returns true.
     */
    fun canCopyMessages(): Boolean {
        val model = chatFragment.chatViewModel.uiState.value as ChatState
        val selectedMessages = model.selectedMessages
        selectedMessages?.let {
            for (message in it) {
                val msgStatus = message.status
                val senderId = message.senderId
                val attachments = message.attachmentFiles
                if (message.isTopicHeader) {
                    return false
                } else if (msgStatus == 5 ||
                    msgStatus == 402 ||
                    (msgStatus == 500 && senderId != client.userId) ||
                    !CollectionUtils.isEmpty(attachments)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * A name comes back only for a group chat with exactly one selected message from another user
     * whose contact is found and not DELETED; every other case returns null.
     */
    fun getDirectMessageContactName(): String? {
        val model = chatFragment.chatViewModel.uiState.value as ChatState
        val selectedMessages = model.selectedMessages
        val selectedMessageCount = CollectionUtils.sizeOf(selectedMessages)
        val isGroupContact = contactControl.isGroupContact(chatFragment.chatViewModel.contactId)
        if (isGroupContact && selectedMessageCount == 1) {
            val selectedMessage = selectedMessages?.get(0)
            selectedMessage?.let {
                val messageSenderId = it.senderId
                if (messageSenderId != client.userId) {
                    val selectedMessageSender = contactControl.findById(messageSenderId)
                    if (selectedMessageSender != null &&
                        selectedMessageSender.contactStatus != ContactsProto.ContactList.Contact.ContactStatus.DELETED) {
                        return selectedMessageSender.name
                    }
                }
            }
        }
        return null
    }

    /**
     * Needs an active group, exactly one selected message and the "privacy_last_seen_online"
     * preference, which counts as true when it was never written.
     */
    fun canOpenMessageInfo(): Boolean {
        val isGroupActive = contactControl.isGroupActive(chatFragment.chatViewModel.contactId)
        if (isGroupActive) {
            val model = chatFragment.chatViewModel.uiState.value as ChatState
            val selectedMessages = model.selectedMessages
            return CollectionUtils.sizeOf(selectedMessages) == 1 &&
                    sharedPreferences.getBoolean("privacy_last_seen_online",true)
        }
        return false
    }

    /**
     * Exactly one message must be selected; a null entry or a topic header returns false, and a
     * status-500 message passes only if the current user sent it.
     */
    fun canReplyToMessage(): Boolean {
        val model = chatFragment.chatViewModel.uiState.value as ChatState
        val selectedMessages = model.selectedMessages
        if (selectedMessages.size != 1) return false
        val message = selectedMessages.get(0)
        if (message != null && message.isTopicHeader) {
            return false
        }
        return message != null &&
                message.status != 402 &&
                message.status != 5 &&
                (message.status != 500 || message.senderId == client.userId)
    }

    /**
     * These rules match canCopyMessages except for the attachment check, so messages with files
     * can still be forwarded; a null or empty selection returns true.
     */
    fun canForwardSelection(): Boolean {
        val model = chatFragment.chatViewModel.uiState.value as ChatState
        val selectedMessages = model.selectedMessages
        selectedMessages?.let {
            for (message in it) {
                val messageStatus = message.status
                val senderId = message.senderId

                if (message.isTopicHeader) {
                    return false
                } else if (messageStatus == 5 ||
                    messageStatus == 402 ||
                    (messageStatus == 500 && senderId != client.userId)
                ) {
                    return false
                }
            }
        }
        return true
    }
    companion object {
        /**
         * Returns six ids, in the order they are handed to
         * DefaultListBottomSheetFragment.newInstance.
         */
        fun getMenuOptions(isInGroup: Boolean): IntArray {
            val menuIds: MutableList<Int> = ArrayList()
            menuIds.add(R.id.media_bottomsheet_item_reply)
            menuIds.add(R.id.media_bottomsheet_item_copy)
            menuIds.add(R.id.media_bottomsheet_item_info)
            menuIds.add(R.id.media_bottomsheet_item_direct_message)
            menuIds.add(R.id.media_bottomsheet_item_export_pdf)
            menuIds.add(R.id.media_bottomsheet_item_share_in_chats)
            return menuIds.toIntArray()
        }
    }
}
