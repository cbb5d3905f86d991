/*
 * Helpers for the chat screen, mostly extension functions on ChatFragment that read the fragment's
 * client, contactControl, chatViewModel and resources, and that throw through the !! operator when
 * client or contactControl is null. One group builds the input TextWatcher, which enables or
 * disables the mic button and spaces out typing indicators. Another shows confirmation dialogs and
 * bottom sheets that carry their context in a Bundle under "contact_id" or in a fragment tag.
 * setupCallButtons chooses among three call-button states through configureCallButton,
 * configureDisabledCallButton and showUnblockContactDialog. The last group makes the support team
 * name a link and sorts mention suggestions.
 */
package com.lanvovo.android.chat.ui.utils

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.contacts.data.model.areCallButtonsHidden
import com.lanvovo.android.contacts.data.model.hasContactStatus
import com.lanvovo.android.contacts.data.model.isContactFromType
import com.lanvovo.android.media.util.MediaAccessHelper
import com.lanvovo.android.ui.bottomsheet.ChatBottomSheetHelper
import com.lanvovo.android.ui.bottomsheet.MediaAccessBottomSheetHelper
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.dialog.MessageDialog
import com.lanvovo.android.ui.fragment.ChatFragment
import com.lanvovo.android.ui.fragment.showDeleteMessageBottomSheetMenuFragment
import com.lanvovo.android.ui.util.setupTooltip
import com.lanvovo.android.ui.util.mentions.ContactMentionItem
import com.lanvovo.android.ui.util.mentions.MentionableContact
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.openCallContact
import com.lanvovo.protocol.ContactsProto.ContactList
import java.text.Collator
import timber.log.Timber

/**
 * Creates a chat input text watcher to send conversation typing indicators.
 *
 * @param enableMicSendButton function to call to enable the mic send button
 * @param canSendConversationTypingIndicator whether we can send a conversation typing indicator
 * @param sendConversationTypingIndicator function to send a conversation typing indicator
 * @param getCurrentlyQuotedMessage function to get the currently quoted message. Only used to decide whether or not to enable the mic send button
 * @param syncAttachmentsButton function to sync the attachments button, being enabled or disabled if there is anything written
 */
fun getChatInputTextWatcher(
    enableMicSendButton: (Boolean) -> Unit,
    canSendConversationTypingIndicator: (timeSinceLastTypingIndicatorInMs: Long) -> Boolean,
    sendConversationTypingIndicator: () -> Unit,
    getCurrentlyQuotedMessage: () -> Message?,
    syncAttachmentsButton: () -> Unit
): TextWatcher {
    // Each watcher has its own lastTypingIndicatorTs, so two inputs with separate watchers space
    // their indicators independently.
    return object : TextWatcher {
        /**
         * The field starts at 0, so the first non-empty change passes the whole current epoch time
         * as the elapsed value. It changes only when an indicator is actually sent, so the gap is
         * measured from the last sent indicator and not from the last keystroke.
         */
        var lastTypingIndicatorTs: Long = 0
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Non-empty text always disables the mic button. Empty text enables it only when no
         * message is quoted.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                enableMicSendButton(false)
                val timestamp = System.currentTimeMillis()
                // Example: an indicator was sent at 10000 ms and a key lands at 12500 ms, so the
                // predicate gets 2500. If it refuses, the stamp stays at 10000 and a key at 14000
                // ms is checked with 4000.
                val isNTimerMeetDelay = canSendConversationTypingIndicator(timestamp - lastTypingIndicatorTs)
                if (isNTimerMeetDelay) {
                    sendConversationTypingIndicator()
                    lastTypingIndicatorTs = timestamp
                }
            } else {
                // the mic button is only offered when no message is being quoted
                val noQuotedMessage = getCurrentlyQuotedMessage() == null
                enableMicSendButton(noQuotedMessage)
            }
            // This runs after both branches, so the attachments button is resynced on every edit,
            // including when the text is cleared.
            syncAttachmentsButton()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}

/**
 * The contact id goes into the dialog arguments under "contact_id", and the dialog is tagged
 * "confirm_unblock_contact" on the activity's fragment manager. Nothing is shown when the activity
 * is null or not alive.
 */
fun ChatFragment.showUnblockContactDialog(contactId: Long) {
    val activity = activity
    if (ActivityUtils.isAlive(activity) && activity != null) {
        val args = Bundle()
        args.putLong("contact_id", contactId)
        val confirmationDialog = ConfirmationDialog.Creator.create(
            resources.getString(R.string.contact_blocked),
            resources.getString(R.string.contact_blocked_confirmation),
            getString(R.string.unblock_contact),
            getString(R.string.cancel),
            args
        )
        confirmationDialog.show(activity.supportFragmentManager, "confirm_unblock_contact")
    }
}

/**
 * A plain message dialog tagged "contact_deleted_message". It is skipped when the activity is not
 * alive or is null.
 */
fun ChatFragment.showDeletedContactDialog() {
    val activity = activity
    if (ActivityUtils.isAlive(activity)) {
        val messageDialog = MessageDialog.Creator.create(
            resources.getString(R.string.removed_contact),
            resources.getString(R.string.removed_contact_warning_message),
            getString(
                R.string.ok
            )
        )
        if (activity != null) {
            messageDialog.show(activity.supportFragmentManager, "contact_deleted_message")
        }
    }
}

/**
 * Chooses the delete prompt from the current selection. Each selected message is counted once as
 * either the local user's or another sender's, so selectedCount equals the number of selections.
 * createdCasesCount counts selections whose status is STATUS_DELETED.
 */
fun ChatFragment.showConfirmDeleteDialog() {
    val localUserId = client!!.userId
    val selections = chatViewModel.uiState.value.selectedMessages
    var selectionsFromLocalUser = 0
    var selectionsFromOthers = 0
    var createdCasesCount = 0
    // The destructuring takes each message's first two components by position, as status and
    // sender id.
    for ((status, senderId) in selections) {
        if (status == Message.STATUS_DELETED) {
            createdCasesCount++
        }
        if (senderId == localUserId) {
            selectionsFromLocalUser++
        } else {
            selectionsFromOthers++
        }
    }
    val selectedCount = selectionsFromLocalUser + selectionsFromOthers
    Timber.d("delete messages...mineCount: %d, othersCount: %d", selectionsFromLocalUser, selectionsFromOthers)
    val res = resources
    // selections[0] is safe here because selectedCount == 1 means exactly one message is selected.
    // A lone topic header that is not yet deleted gets the case sheet with both flags true.
    if (selectedCount == 1 && selections[0].isTopicHeader
        && selections[0].status != Message.STATUS_DELETED
    ) {
        //show pre-show confirm delete dialog to delete case
            val message = res.getQuantityString(R.plurals.delete_message_xxx, selectedCount, selectedCount)
            showDeleteMessageBottomSheetMenuFragment(
                childFragmentManager,
                message,
                true,
                true,
                "DELETE_SELECTED_CASE_BOTTOMSHEET_TAG",
                null
            )
    } else if (selectionsFromLocalUser > 0 && selectionsFromOthers == 0) {
        //sent message(s) only -> delete for All
        val message = res.getQuantityString(R.plurals.delete_message_xxx, selectedCount, selectedCount)
        // The third flag is true only when none of the selected messages has STATUS_DELETED.
        showDeleteMessageBottomSheetMenuFragment(
            childFragmentManager,
            message,
            createdCasesCount == 0,
            chatViewModel.isPatientCaseModeEnabled(),
            "DELETE_SELECTED_MESSAGES_BOTTOMSHEET_TAG",
            null
        )
    } else if (selectionsFromLocalUser == 0 && selectionsFromOthers >= 0) {
        //received message(s) only -> delete for only me
        val message = res.getQuantityString(R.plurals.delete_message_only_for_me, selectedCount, selectionsFromOthers)
        // This branch is reached when nothing selected is the local user's, including an empty
        // selection, which yields the "only for me" text with a count of 0.
        showDeleteMessageBottomSheetMenuFragment(
            childFragmentManager,
            message,
            false,
            chatViewModel.isPatientCaseModeEnabled(),
            "DELETE_SELECTED_MESSAGES_BOTTOMSHEET_TAG",
            null
        )
    } else {
        // Mixed selection. Example: 2 own and 3 others' messages give a first phrase with quantity
        // 5 and a second phrase with quantity 3, which are joined by the concat string and shown
        // with the flag false.
        val firstPhrase = res.getQuantityString(R.plurals.delete_message_xxx, selectedCount, selectedCount)
        val secondPhrase = res.getQuantityString(
            R.plurals.delete_message_only_for_me_as_others_are_selected, selectionsFromOthers,
            selectionsFromOthers
        )
        val message = res.getString(R.string.delete_message_2_phrases_concat, firstPhrase, secondPhrase)
        showDeleteMessageBottomSheetMenuFragment(
            childFragmentManager,
            message,
            false,
            chatViewModel.isPatientCaseModeEnabled(),
            "DELETE_SELECTED_MESSAGES_BOTTOMSHEET_TAG",
            null
        )
    }
}

/**
 * The dialog has an empty title and names the target contact. The contact id travels in the
 * arguments under "contact_id". requireActivity throws if the fragment is not attached.
 */
fun ChatFragment.showForwardMessageConfirmationDialog(contact: ContactList.Contact) {
    val args = Bundle()
    args.putLong("contact_id", contact.contactId)
    val confirmDialog = ConfirmationDialog.Creator.create(
        "",
        resources.getString(
            R.string.forward_messages_confirmation,
            contact.name
        ),
        resources.getString(R.string.yes),
        resources.getString(R.string.cancel),
        args
    )
    confirmDialog.show(requireActivity().supportFragmentManager, "confirm_forward_messages")
}

/**
 * Camera, gallery and archive are always listed, and create-case is added only when withCreateCase
 * is set. hideCreateCase then removes it again, so true and true give three items, the same as
 * false and false.
 */
fun ChatFragment.mediaAccessBottomSheetHelper(
    withCreateCase: Boolean,
    hideCreateCase: Boolean,
    mediaAccessHelper: MediaAccessHelper?
): MediaAccessBottomSheetHelper {
    val withItemIdList = ArrayList<Int>()
    withItemIdList.add(R.id.media_bottomsheet_item_camera)
    withItemIdList.add(R.id.media_bottomsheet_item_gallery)
    withItemIdList.add(R.id.media_bottomsheet_item_archive)
    if (withCreateCase) {
        withItemIdList.add(R.id.media_bottomsheet_item_create_case)
    }
    var withItemIdArray = withItemIdList.toIntArray()
    if (hideCreateCase) {
        val newWithList = ArrayList<Int>()
        for (item in withItemIdArray) {
            if (item != R.id.media_bottomsheet_item_create_case) {
                newWithList.add(item)
            }
        }
        withItemIdArray = newWithList.toIntArray()
    }
    return ChatBottomSheetHelper(this, withItemIdArray)
        .setMediaAccessHelper(mediaAccessHelper)
}

/**
 * Buttons are hidden when the contact's call buttons are hidden, when it is not a CONTACT type, or
 * when a patient case id is present. They are wired when the client can call the contact and the
 * voice button exists. Otherwise they get the disabled look. If the voice button is missing, the
 * video button also falls into the disabled branch.
 */
fun ChatFragment.setupCallButtons(contactId: Long, patientCaseId: Int?) {
    Timber.d("setupCallButtons() called")
    val activity = activity
    val voiceCallButton = activity?.findViewById<View>(R.id.button_voice_call)
    val videoCallButton = activity?.findViewById<View>(R.id.button_video_call)

    //hook actions on buttons
    val contact = contactControl!!.findById(contactId)
    if (contact.areCallButtonsHidden()
        || !contact.isContactFromType(ContactList.Contact.ContactType.CONTACT)
        || patientCaseId != null
    ) {
        //call buttons hidden, not a regular contact or the chat is in patient case mode
        if (voiceCallButton != null) {
            configureCallButton(voiceCallButton, false)
        }
        if (videoCallButton != null) {
            configureCallButton(videoCallButton, false)
        }
    } else if (client!!.canCallContact(contact) && voiceCallButton != null) {
        // The blocked check runs inside the click handler, so a blocked contact gets the unblock
        // dialog instead of a call. The labelled return leaves only the lambda.
        configureCallButton(voiceCallButton, true) { v: View? ->
            if (ActivityUtils.isAlive(activity)) {
                if (contact!!.hasContactStatus(ContactList.Contact.ContactStatus.BLOCKED)) {
                    showUnblockContactDialog(contactId)
                    return@configureCallButton
                }
                // The second argument is false for voice here and true for video below. Both pass
                // "chat" as the origin.
                activity?.openCallContact(contactId, false, "chat")
            }
        }
        if (videoCallButton != null) {
            configureCallButton(videoCallButton, true) { v: View? ->
                if (ActivityUtils.isAlive(activity)) {
                    if (contact!!.hasContactStatus(ContactList.Contact.ContactStatus.BLOCKED)) {
                        showUnblockContactDialog(contactId)
                        return@configureCallButton
                    }
                    activity?.openCallContact(contactId, true, "chat")
                }
            }
        }
    } else {
        if (voiceCallButton != null) {
            configureDisabledCallButton(this, voiceCallButton)
        }
        if (videoCallButton != null) {
            configureDisabledCallButton(this, videoCallButton)
        }
    }
}

/**
 * Configures the state of the call button (voice or video)
 *
 * @param button   The view
 * @param isShown  Controls the "shown" state. This will set the "visible" property of the button.
 * @param listener If is not null indicates the button is "Enabled" and represents the callback to
 * attach to the click listener of the button, otherwise sets the button as "Disabled"
 * @return Returns the button given in the button parameter
 */
fun configureCallButton(button: View, isShown: Boolean, listener: View.OnClickListener? = null): View {
    // Shown with a listener means enabled at full opacity. Shown without one means disabled at
    // half opacity. Not shown means GONE, which takes no layout space.
    if (isShown) {
        button.visibility = View.VISIBLE
        if (listener != null) {
            button.isEnabled = true
            button.isClickable = true
            button.alpha = 1f
        } else {
            button.isEnabled = false
            button.isClickable = false
            button.alpha = 0.5f
        }
    } else {
        button.visibility = View.GONE
    }
    // This runs in every case, so passing no listener also clears any listener attached earlier.
    button.setOnClickListener(listener)
    return button
}

/**
 * Unlike the disabled state in configureCallButton, the button stays enabled and clickable while
 * drawn at half opacity, with a tooltip using calling_not_available attached. Its visibility is
 * left as it was.
 */
fun configureDisabledCallButton(fragment: ChatFragment, button: View): View {
    button.isEnabled = true
    button.isClickable = true
    button.alpha = .5f
    setupTooltip(button, button, R.string.calling_not_available, fragment)
    return button
}

/**
 * Setup Support Chat Blocker Title
 *
 * @param blockedSupportChatView Blocked Support Chat View
 */
fun ChatFragment.setupSupportChatBlocker(blockedSupportChatView: TextView) {
    val teamName = getString(R.string.service_desk_team_name)
    val blockedText = getString(R.string.chat_disabled_support_blocked, teamName)

    if (URLUtil.isValidUrl(client!!.settingsSupportUrl)) {

        // Create the SpannableString
        val spannableString = SpannableString(blockedText)
        // Only the first occurrence of the team name is linked. Example: a name starting at index
        // 20 that is 7 characters long gives a span from 20 up to, but not including, 27. If the
        // name is absent, indexOf returns -1 and setSpan rejects the range.
        val ini = blockedText.indexOf(teamName)
        val length = teamName.length
        val end: Int = ini + length
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val goToWebSite = Intent(Intent.ACTION_VIEW)
                // The URL is read again from the client at click time, not taken from the value
                // checked above.
                goToWebSite.data = Uri.parse(client!!.settingsSupportUrl)
                activity?.startActivity(goToWebSite)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        spannableString.setSpan(clickableSpan, ini, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Get the TextView and set the SpannableString to it
        blockedSupportChatView.text = spannableString
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        blockedSupportChatView.movementMethod = LinkMovementMethod.getInstance()
        // The transparent highlight keeps the pressed link from showing a colored background.
        blockedSupportChatView.highlightColor = Color.TRANSPARENT
    } else {
        blockedSupportChatView.text = blockedText
    }
}

/**
 * @return a comparator that sorts contact mentions by name and other suggestions by id
 */
fun getReceiveSuggestionsComparator(): Comparator<in ContactMentionItem?> {
    val collator = Collator.getInstance()
    return Comparator { o1: ContactMentionItem?, o2: ContactMentionItem? ->
        // Null-pointer safe comparator
        if (o1 == null) {
            // Null items sort after non-null ones, and two nulls compare equal.
            return@Comparator if (o2 == null) 0 else 1
        } else if (o2 == null) {
            return@Comparator -1
        } else if (o1.suggestible is MentionableContact && o2.suggestible is MentionableContact) {
            return@Comparator collator.compare(
                (o1.suggestible as MentionableContact).name ?: "",
                (o2.suggestible as MentionableContact).name ?: ""
            )
        }
        (o1.suggestible.getSuggestibleId() - o2.suggestible.getSuggestibleId())
    }
}
