/*
 * Builds the long-press context menu for one conversation row. It uses the contact's status and
 * type and the view model's kept, muted and unread-marked flags. onCreateContextMenu records the
 * contact id on ChatsViewModel and looks the contact up. For a pending request it adds only the
 * decline item; otherwise it calls the five setup methods in a fixed order, which sets the order
 * of the items. It then logs an open event. Each setup method queries the view model again and
 * adds at most one item, whose id the menu's selection handling must match.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import android.view.ContextMenu
import android.view.Menu
import android.view.View
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.contacts.data.model.isBlockable
import com.lanvovo.android.ui.viewmodel.ChatsViewModel
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact

class ConversationRowContextMenuHelper(
    val context: Context,
    val chatsViewModel: ChatsViewModel,
    val conversation: Conversation
) : View.OnCreateContextMenuListener {

    override fun onCreateContextMenu(menu: ContextMenu, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        val contactId = conversation.contactId
        // Set even when the lookup below finds no contact; in that case the menu stays empty and
        // no analytics event is logged.
        chatsViewModel.setContactIdForContextMenu(contactId)
        chatsViewModel.findContactById(contactId)?.let { contact ->
            if (contact.contactStatus == Contact.ContactStatus.REQUEST) {
                menu.add(
                    Menu.NONE, R.id.conversation_context_menu_decline_contact_request,
                    Menu.NONE, R.string.decline_contact_request
                )
            } else {
                setupUnreadMarkerContextMenuOption(menu)
                setupMuteContextMenuOption(menu)
                setupKeepContextMenuOption(menu)
                setupHideContextMenuOption(menu)
                setupBlockContextMenuOption(menu)
            }
            // Logged once per menu opening, only after a contact was found.
            val lanvovoEventData = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CONVERSATION_MENU)
                .setStringParam("open")
            logEvent(lanvovoEventData, context)
        }
    }

    fun setupBlockContextMenuOption(menu: ContextMenu) {
        val contact = chatsViewModel.findContactById(conversation.contactId)

        // Only CONTACT-type entries that isBlockable accepts get an item, and a missing contact or
        // a group gets none. The item offers unblock for a BLOCKED contact and block for any other
        // status.
        if (contact?.type == Contact.ContactType.CONTACT
            && contact.isBlockable()
        ) {
            if (contact.contactStatus == Contact.ContactStatus.BLOCKED) {
                menu.add(
                    Menu.NONE, R.id.conversation_context_menu_unblock,
                    Menu.NONE, R.string.unblock_contact
                )
            } else {
                menu.add(
                    Menu.NONE, R.id.conversation_context_menu_block,
                    Menu.NONE, R.string.block_contact
                )
            }
        }
    }

    fun setupHideContextMenuOption(menu: ContextMenu) {
        val contact = chatsViewModel.findContactById(conversation.contactId)

        // A group with at least one participant gets leave group. Everything else, including a
        // group with zero participants or a contact that was not found, gets delete conversation.
        if (contact?.type == ContactsProto.ContactList.Contact.ContactType.GROUP
            && conversation.participantsCount > 0) {
            menu.add(
                Menu.NONE, R.id.conversation_context_menu_leave_group,
                Menu.NONE, R.string.group_leave
            )
        } else {
            menu.add(
                Menu.NONE, R.id.conversation_context_menu_delete,
                Menu.NONE, R.string.delete_conversation
            )
        }
    }

    fun setupKeepContextMenuOption(menu: ContextMenu) {
        val contact = chatsViewModel.findContactById(conversation.contactId)
        // Only contacts and groups can be kept. Other types or a missing contact add nothing, and
        // isKept decides between keep and unkeep.
        if (contact?.type == Contact.ContactType.CONTACT
            || contact?.type == Contact.ContactType.GROUP) {
            if (chatsViewModel.isKept(conversation.contactId)) {
                menu.add(
                    Menu.NONE, R.id.conversation_context_menu_unkeep,
                    Menu.NONE, R.string.unkeep_conversation
                )
            } else {
                menu.add(
                    Menu.NONE, R.id.conversation_context_menu_keep,
                    Menu.NONE, R.string.keep_conversation
                )
            }
        }
    }

    fun setupUnreadMarkerContextMenuOption(menu: ContextMenu) {
        // Mark as read appears when the conversation carries an unread marker or has unread
        // messages, so 3 unread messages give mark as read. Only with no marker and zero unread
        // messages does it offer mark as unread.
        if (chatsViewModel.isUnreadMarked(conversation.contactId)
            || conversation.unreadMessagesCount > 0) {
            menu.add(
                Menu.NONE, R.id.conversation_context_menu_read,
                Menu.NONE, R.string.conversation_mark_as_read
            )
        } else {
            menu.add(
                Menu.NONE, R.id.conversation_context_menu_unread,
                Menu.NONE, R.string.conversation_mark_as_unread
            )
        }
    }

    fun setupMuteContextMenuOption(menu: ContextMenu) {
        val contact = chatsViewModel.findContactById(conversation.contactId)
        // Groups the user has left can't be muted
        if (contact?.type == ContactsProto.ContactList.Contact.ContactType.GROUP
            && conversation.participantsCount == 0) {
            return
        }
        // Every other case, including a contact that was not found, gets unmute or mute depending
        // on isMuted.
        if (chatsViewModel.isMuted(conversation.contactId)) {
            menu.add(
                Menu.NONE, R.id.conversation_context_menu_unmute,
                Menu.NONE, R.string.unmute_conversation
            )
        } else {
            menu.add(
                Menu.NONE, R.id.conversation_context_menu_mute,
                Menu.NONE, R.string.mute_conversation
            )
        }
    }
}
