/*
 * Renders a chat conversation as a bottom-anchored Compose list and supplies the rules that decide
 * how each message row is grouped and drawn. ChatRows reads chat state from ChatViewModel and
 * reaction state from ReactionsViewModelNew, then builds one row per message followed by a
 * reminder row and a header row. One callback object and two remembered states, the blink index
 * and the case flag, are shared by every row. The file also holds plain helpers: one marks the
 * first and last message of each same-sender run, and one maps a message to a ChatViewType.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.ui.compose.ReactionsBottomSheet
import com.lanvovo.android.ui.helper.QuoteUIHelper
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos

/**
 * Recomposes whenever either view model emits new state. The message list falls back to empty when
 * chat data is missing. The same list instance is passed to the row callback and to each item, so
 * they all index the same messages.
 */
@Composable
fun ChatRows(
    chatViewModel: ChatViewModel,
    reactionsViewModel: ReactionsViewModelNew,
    attachmentInfoViewModel: AttachmentInfoViewModel,
    contactControl: ContactControl,
    mediaControl: MediaControl,
    client: Client,
    quoteUIHelper: QuoteUIHelper,
    openContactProfile: (Long) -> Unit,
    showAllEmojis: (Message) -> Unit,
    showAttachmentToast: () -> Unit,
    openCase: (Long, Int?, Bundle?, Boolean) -> Unit,
    openMediaViewer: (Message) -> Unit,
    openCaseMediaViewer: (WrappedUri, Bundle?) -> Unit,
    chatLazyListState: LazyListState,
    header: @Composable () -> Unit
) {
    val detailedReactions by reactionsViewModel.reactionsState.collectAsState()

    val chatModel= chatViewModel.uiState.collectAsState()
    val caseInfo = remember { mutableStateOf(false) }
    // -1 means no message is blinking. The callback and the rows share this state, so a change
    // from either side reaches every row.
    val blinkMsgIndexState = remember { mutableIntStateOf(-1) }

    val ctx = LocalContext.current
    val chatList = chatModel.value.chatDataState?.chatInfo?.messages ?: emptyList()
    val contactId = chatModel.value.contactId
    val topicId = chatModel.value.topicId
    val isKeep=chatModel.value.chatDataState?.chatInfo?.isKeep ?: false
    // Keyed on the list, so the first-unread check runs again only when a changed message list
    // arrives, not on every recomposition.
    LaunchedEffect(chatList) {
        chatViewModel.updateFirstUnreadMessageIfNeeded(chatList)
    }
    val chatUserMessageComposeCallback = ChatRowsUserMessageCallback(
        quoteUIHelper = quoteUIHelper,
        openContactProfile = openContactProfile,
        messages = chatList,
        chatViewModel = chatViewModel,
        blinkMsgIndexState = blinkMsgIndexState,
        showAttachmentToast = showAttachmentToast,
        openMediaViewer = openMediaViewer,
        openCase = openCase,
        reactionsViewModel = reactionsViewModel,
        contactId = contactId,
        topicId = topicId,
        showAllEmojis = showAllEmojis
    )
    // With reverseLayout, index 0 is drawn at the bottom. Items added later sit higher, so the
    // reminder appears above the messages and the header is topmost.
    LazyColumn(
        modifier = Modifier.background(colorResource(R.color.backgroundUI)),
        state = chatLazyListState,
        reverseLayout = true,
        verticalArrangement = Arrangement.Top,
        content = {
            items(chatList.size, { chatList[it].hashCode() }, itemContent =
                ChatRowsItemContent(
                    items = chatList,
                    messages = chatList,
                    blinkMsgIndexState = blinkMsgIndexState,
                    contactControl = contactControl,
                    client = client,
                    chatViewModel = chatViewModel,
                    reactionsViewModel = reactionsViewModel,
                    userMessageCallback = chatUserMessageComposeCallback,
                    chatLazyListState = chatLazyListState,
                    stateCollected = chatModel,
                    caseInfo = caseInfo,
                    context = ctx,
                    openCaseMediaViewer = openCaseMediaViewer,
                    attachmentInfoViewModel = attachmentInfoViewModel,
                    mediaControl = mediaControl
                )
            )

            item(content = ChatReminderItem(
                    chatModel.value,
                    isKeep,caseInfo
                )
            )
            item(content = ChatRowsHeaderItem(header))
        }
    )
    if (detailedReactions.showBottomSheet) {
        val bottomSheetMessage = detailedReactions.bottomSheetMessage
        // Reactions are ordered by count, highest first, so tab 0 is the most used emoji. A null
        // message or a null reaction list gives null, and then no sheet is shown.
        val sortedReactions =bottomSheetMessage?.reactions?.sortedByDescending { it.count }

       // Selects the tab whose emoji matches the one the user tapped. indexOfFirst gives -1 when
       // none matches.
       val selectedTabIndex = sortedReactions?.indexOfFirst { it.emoji == detailedReactions.clickedReaction }


        // The sheet reports its visibility. Only a false value hides it through the view model,
        // and a true value is ignored.
        val onCloseBottomSheet = { showBottomSheet: Boolean ->
            if (!showBottomSheet) {
                reactionsViewModel.hideBottomSheet()
            }
        }

        // Remembered with these keys, so the lambda is rebuilt only when the profile opener or the
        // callback object changes.
        val onOpenProfile = remember(openContactProfile, chatUserMessageComposeCallback) {
            { contactId: Long ->
                chatUserMessageComposeCallback.onOpenProfile(contactId)
            }
        }
        if (sortedReactions!= null) {
            ReactionsBottomSheet(
                true,
                index = selectedTabIndex!!,
                reactions = sortedReactions,
                currentUserId= client.userId,
                reactionsViewModel= reactionsViewModel , onOpenProfile,onCloseBottomSheet)
        }


    }
    // The flag is cleared right after the toast is shown, so later recompositions do not show it
    // again.
    if(detailedReactions.showError) {
        Toast.makeText(ctx, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show()
        reactionsViewModel.showError(false)
    }
}


/**
 * Returns true only when the contact and its verification status are both present and the identity
 * is not verified. A null contact or null status returns false, so the avatar is not blurred.
 */
fun isAvatarBlurred(contact: ContactsProto.ContactList.Contact?): Boolean {
    return contact?.verificationStatus?.let { !it.identityVerified() } == true
}


/**
 * Sets grouping flags on Message items in place. The input list keeps its order, because only the
 * sorted copy is walked. Non-Message items sort as timestamp 0, so they come first. Example with
 * A(ts1, sender 1), B(ts2, sender 1), C(ts3, sender 2): A.isLastOfBunch is false and
 * B.isFirstOfBunch is false, B.isLastOfBunch and C.isFirstOfBunch are true, and C.isLastOfBunch is
 * true.
 */
fun populateFirstLastOfBunchProperties(list: List<*>) {
    // sort list by timestamp of a message
    val sortedMessages = list.sortedBy { if (it is Message) it.ts else 0L }
    // Windows of two consecutive items, step 1. Partial windows are kept, so the final window
    // holds only the newest item.
    sortedMessages.windowed(2, 1, true) { window ->
        val lastItem = window[0]
        val firstItem = window.getOrNull(1)

        if (lastItem is Message) {
            lastItem.isLastOfBunch =
                firstItem?.let {
                    if (firstItem is Message) {
                        // messages with status 200 are not grouped
                        if (firstItem.status == 200) {
                            true
                        } else {
                            lastItem.senderId != firstItem.senderId
                        }
                    } else {
                        // List items that are not message class belong to different group
                        true
                    }
                } ?: true

            firstItem?.let {
                if (firstItem is Message) {
                    // A later message starts a new run when the sender changes or when either
                    // neighbour has status 200. The earliest item never appears at window[1], so
                    // its isFirstOfBunch is never set here.
                    firstItem.isFirstOfBunch= (lastItem.senderId != firstItem.senderId) || firstItem.status == 200 ||
                            lastItem.status == 200
                }
            }
        } else {
            firstItem?.let {
                if (firstItem is Message) {
                    // A message that follows a non-Message item always starts a new run.
                    firstItem.isFirstOfBunch = true
                }
            }
        }
    }


}

/**
 * The checks run in a fixed order, and the first match wins. For example, a message with status 4
 * that carries rich bubble data still maps to a deleted type.
 */
fun getViewTypeForMessageRow(isFromCurrentUser: Boolean, message: Message): Int {
    val isFileAttachment =
        message.attachmentFiles != null && message.attachmentFiles!!.isNotEmpty()
    return if (message.status == 5 || message.status == 4) {
        if (isFromCurrentUser)
            ChatViewType.ME_DELETED
        else
            ChatViewType.OTHER_DELETED
    } else if (message.richBubbleData != null) {
        // Any rich bubble type other than these two throws IllegalArgumentException.
        when (message.richBubbleData!!.type) {
            Protos.Envelope.RichBubbleData.RichBubbleType.BOT_CTA_BUBBLE -> ChatViewType.RICH_BUBBLE_BOT_CTA_BUBBLE
            Protos.Envelope.RichBubbleData.RichBubbleType.BOT_BUBBLE -> ChatViewType.RICH_BUBBLE_FEEDBACK_BOT_BUBBLE
            else -> throw IllegalArgumentException("Unsupported Rich Bubble Type")
        }
    } else if (message.isTopicHeader) {
        if (isFromCurrentUser) {
            ChatViewType.ME_TOPIC
        } else {
            ChatViewType.OTHER_TOPIC
        }
    } else if (message.status == 200) {
        if (isFileAttachment) {
            ChatViewType.SYSTEM_MEDIA
        } else {
            ChatViewType.SYSTEM
        }
    } else if (message.status == 402) {
        ChatViewType.STATUS_CALL
    } else if (isFromCurrentUser) {
        if (isFileAttachment) {
            // Only the first attachment's type decides the row type. For example, an audio file
            // followed by images gives ME_AUDIO.
            when (message.attachmentFiles!![0].type) {
                AttachmentsProto.Attachment.Type.AUDIO -> {
                    ChatViewType.ME_AUDIO
                }

                AttachmentsProto.Attachment.Type.REFERENCE -> {
                    ChatViewType.ME_REF_ATTACHMENT
                }

                else -> {
                    ChatViewType.ME_MEDIA
                }
            }
        } else if (message.status != 500) {
            ChatViewType.ME
        } else {
            ChatViewType.ME_ERROR
        }
    } else {
        if (isFileAttachment) {
            // Same mapping as for the current user, using the other-sender types.
            when (message.attachmentFiles!![0].type) {
                AttachmentsProto.Attachment.Type.AUDIO -> {
                    ChatViewType.OTHER_AUDIO
                }

                AttachmentsProto.Attachment.Type.REFERENCE -> {
                    ChatViewType.OTHER_REF_ATTACHMENT
                }

                else -> {
                    ChatViewType.OTHER_MEDIA
                }
            }
        } else if (message.status != 500) {
            ChatViewType.OTHER
        } else {
            ChatViewType.OTHER_ERROR
        }
    }
}
