package com.lanvovo.android.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.ui.compose.chat.RowChatCallInfo
import com.lanvovo.android.ui.compose.chat.RowChatCaseHeader
import com.lanvovo.android.ui.compose.chat.RowChatDateSeparator
import com.lanvovo.android.ui.compose.chat.RowChatSystemMediaMessage
import com.lanvovo.android.ui.compose.chat.RowChatSystemMessage
import com.lanvovo.android.ui.compose.chat.RowChatUnreadMarker
import com.lanvovo.android.ui.compose.chat.RowHeader
import com.lanvovo.android.ui.compose.chat.FeedbackChatRow
import com.lanvovo.android.ui.compose.chat.UserMessageChatRow
import com.lanvovo.android.ui.compose.chat.models.MessageType
import com.lanvovo.android.ui.compose.chat.models.MessageTypeModel
import com.lanvovo.android.ui.helper.AudioAttachmentChatRowHelper
import com.lanvovo.android.ui.helper.BaseChatRowHelper
import com.lanvovo.android.ui.helper.CaseChatRowHelper
import com.lanvovo.android.ui.helper.CaseInfoRowHelper
import com.lanvovo.android.ui.helper.DateSeparatorHelperImpl
import com.lanvovo.android.ui.helper.RefAttachmentChatRowHelper
import com.lanvovo.android.ui.helper.chat.ClickableTextChatRowHelper
import com.lanvovo.android.ui.util.ContactUiUtils
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import java.util.Date

// Composable rendering for each item in the chat messages list.
internal fun ChatRowsItemContent(
    items: List<Any>,
    blinkMsgIndexState: MutableIntState,
    messages: List<Any>,
    contactControl: ContactControl,
    client: Client,
    chatViewModel: ChatViewModel,
    reactionsViewModel: ReactionsViewModelNew,
    userMessageCallback: ChatRowsUserMessageCallback,
    chatLazyListState: LazyListState,
    stateCollected: State<ChatState>,
    caseInfo: MutableState<Boolean>,
    context: Context,
    openCaseMediaViewer: (WrappedUri, Bundle) -> Unit,
    attachmentInfoViewModel: AttachmentInfoViewModel,
    mediaControl: MediaControl
): @Composable LazyItemScope.(Int) -> Unit = composable@{
    items[it].let { item ->
        if (item is Date) {
            val date = remember { DateSeparatorHelperImpl(context) }
            val formattedDate = remember(item.hashCode()) { date.getFormattedDate(item) }
            RowChatDateSeparator(date = formattedDate)
            return@composable
        }
        if (item is Message) {
            val isBlinking = if (blinkMsgIndexState.intValue == item.msgId) {
                remember(blinkMsgIndexState) { ChatRowsBlinkAnimation(blinkMsgIndexState) }
            } else null
            populateFirstLastOfBunchProperties(messages)
            val contact = contactControl.findById(item.senderId)
            val baseChatRowHelper = BaseChatRowHelper()
            val user = client.userId == item.senderId
            val viewTypeForMessageRow = getViewTypeForMessageRow(user, item)
            // Each row type draws its own bubble; the unread marker below is shown after any of them.
            run rows@{
                if (viewTypeForMessageRow == ChatViewType.ME || viewTypeForMessageRow == ChatViewType.ME_ERROR) {
                    val (first, second) = ClickableTextChatRowHelper(item, contactControl).printableTextAndHyperLinks
                    val quotedMessage = item.quotedMessage
                    val contactDisplayName = quotedMessage?.let { contactControl.getContactDisplayName(it.senderId) }
                    val stat = ContactUiUtils.getSentMessagesStatusIndicator(
                        contactControl,
                        item.contactId,
                        item.status,
                        true,
                        chatViewModel.isPatientCaseModeEnabled()
                    )
                    val hasFailedToSend = item.status == 500
                    val recentSentMessage =
                        if (item.ts > chatViewModel.registrationTime && item.status == 500) contactControl.getMyContact() else null
                    val fromMe = MessageTypeModel.FromMe(
                        messageText = first,
                        messageLinks = second,
                        quoteContactName = contactDisplayName,
                        sentMessagesStatusIndicator = stat,
                        error = hasFailedToSend,
                        showRetryButton = recentSentMessage != null && item.senderId == recentSentMessage.contactId
                    )
                    UserMessageChatRow(
                        messageType = MessageType(ChatViewType.ME, fromMe),
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Other:
                if (viewTypeForMessageRow == ChatViewType.OTHER || viewTypeForMessageRow == ChatViewType.OTHER_ERROR) {
                    val (first, second) = ClickableTextChatRowHelper(
                        item,
                        contactControl
                    ).printableTextAndHyperLinks
                    val quotedMessage = item.quotedMessage
                    val name = contact?.name ?: ""
                    val avatarUrl = contact?.avatarUrl ?: ""
                    val isAvatarBlurred = isAvatarBlurred(contact)
                    val shouldShowName = chatViewModel.shouldShowName(item)
                    val contactDisplayName = quotedMessage?.let { contactControl.getContactDisplayName(it.senderId) }
                    val hasFailedToSend = item.status == 500
                    val fromOther = MessageTypeModel.FromOther(
                        first,
                        second,
                        name,
                        avatarUrl,
                        isAvatarBlurred,
                        shouldShowName,
                        contactDisplayName,
                        hasFailedToSend
                    )
                    UserMessageChatRow(
                        messageType = MessageType(ChatViewType.OTHER, fromOther),
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Me Media:
                if (viewTypeForMessageRow == ChatViewType.ME_MEDIA) {
                    val pendingMessage = chatViewModel.isPendingMessage(item)
                    val stat = ContactUiUtils.getSentMessagesStatusIndicator(
                        contactControl,
                        item.contactId,
                        item.status,
                        true,
                        chatViewModel.isPatientCaseModeEnabled()
                    )
                    val hasFailedToSend = item.status == 500
                    val fromMeMedia = MessageTypeModel.FromMeMedia(
                        isPendingMessage = pendingMessage,
                        sentMessagesStatusIndicator = stat,
                        error = hasFailedToSend
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.ME_MEDIA, fromMeMedia),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Other Media:
                if (viewTypeForMessageRow == ChatViewType.OTHER_MEDIA) {
                    val name = contact?.name ?: ""
                    val avatarUrl = contact?.avatarUrl ?: ""
                    val isAvatarBlurred = isAvatarBlurred(contact)
                    val shouldShowName = chatViewModel.shouldShowName(item)
                    val pendingMessage = chatViewModel.isPendingMessage(item)
                    val hasFailedToSend = item.status == 500
                    val fromOtherMedia = MessageTypeModel.FromOtherMedia(
                        contactName = name,
                        contactUrl = avatarUrl,
                        blurAvatar = isAvatarBlurred,
                        showName = shouldShowName,
                        isPendingMessage = pendingMessage,
                        error = hasFailedToSend
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.OTHER_MEDIA, fromOtherMedia),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Me Ref Attachment:
                if (viewTypeForMessageRow == ChatViewType.ME_REF_ATTACHMENT) {
                    val helper = remember { RefAttachmentChatRowHelper(context, attachmentInfoViewModel = attachmentInfoViewModel) }
                    val attachmentInfoUI = helper.getAttachmentInfoUI(item)
                    val ext = attachmentInfoUI.name
                    val type = attachmentInfoUI.type
                    val hasFailedToSend = item.status == 500
                    val stat = ContactUiUtils.getSentMessagesStatusIndicator(
                        contactControl,
                        item.contactId,
                        item.status,
                        true,
                        chatViewModel.isPatientCaseModeEnabled()
                    )
                    val fromMeRefAttachment = MessageTypeModel.FromMeRefAttachment(
                        fileType = type,
                        fileName = ext,
                        sentMessagesStatusIndicator = stat,
                        error = hasFailedToSend
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.ME_REF_ATTACHMENT, fromMeRefAttachment),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Other Ref Attachment:
                if (viewTypeForMessageRow == ChatViewType.OTHER_REF_ATTACHMENT) {
                    val helper = remember { RefAttachmentChatRowHelper(context, attachmentInfoViewModel = attachmentInfoViewModel) }
                    val attachmentInfoUI = helper.getAttachmentInfoUI(item)
                    val ext = attachmentInfoUI.name
                    val type = attachmentInfoUI.type
                    val name = contact?.name ?: ""
                    val avatarUrl = contact?.avatarUrl ?: ""
                    val isAvatarBlurred = isAvatarBlurred(contact)
                    val shouldShowName = chatViewModel.shouldShowName(item)
                    val hasFailedToSend = item.status == 500
                    val fromOtherRefAttachment = MessageTypeModel.FromOtherRefAttachment(
                        contactName = name,
                        contactUrl = avatarUrl,
                        blurAvatar = isAvatarBlurred,
                        fileType = type,
                        fileName = ext,
                        showName = shouldShowName,
                        error = hasFailedToSend
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.OTHER_REF_ATTACHMENT, fromOtherRefAttachment),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Me Audio:
                if (viewTypeForMessageRow == ChatViewType.ME_AUDIO) {
                    val audioAttachHelper = remember(item.msgId) {
                        AudioAttachmentChatRowHelper(
                            context,
                            attachmentInfoViewModel = attachmentInfoViewModel
                        )
                    }
                    val attachmentInfoUI = audioAttachHelper.getAttachmentInfoUI(item)
                    val audioState by remember(item.msgId) { audioAttachHelper.audioState }
                    val isAudioPlaying by remember(item.msgId) { audioAttachHelper.isAudioPlaying }

                    val duration = attachmentInfoUI.duration ?: ""
                    val samples = attachmentInfoUI.samples ?: ""
                    val progress = audioState
                    val isPlaying = isAudioPlaying
                    val stat = ContactUiUtils.getSentMessagesStatusIndicator(
                        contactControl,
                        item.contactId,
                        item.status,
                        true,
                        chatViewModel.isPatientCaseModeEnabled()
                    )
                    val hasFailedToSend = item.status == 500
                    val fromMeAudio = MessageTypeModel.FromMeAudio(
                        duration = duration,
                        samples = samples,
                        progress = progress,
                        isPlaying = isPlaying,
                        sentMessagesStatusIndicator = stat,
                        error = hasFailedToSend
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.ME_AUDIO, fromMeAudio),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAudioPlayClicked = { audioAttachHelper.audioButtonClicked() },
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Other Audio:
                if (viewTypeForMessageRow == ChatViewType.OTHER_AUDIO) {
                    val audioAttachHelper = remember(item.msgId) {
                        AudioAttachmentChatRowHelper(
                            context,
                            attachmentInfoViewModel = attachmentInfoViewModel
                        )
                    }
                    val attachmentInfoUI = audioAttachHelper.getAttachmentInfoUI(item)
                    val audioState by remember(item.msgId) { audioAttachHelper.audioState }
                    val isAudioPlaying by remember(item.msgId) { audioAttachHelper.isAudioPlaying }
                    val name = contact?.name ?: ""
                    val avatarUrl = contact?.avatarUrl ?: ""
                    val isAvatarBlurred = isAvatarBlurred(contact)
                    val duration = attachmentInfoUI.duration ?: ""
                    val samples = attachmentInfoUI.samples ?: ""
                    val progress = audioState
                    val isPlaying = isAudioPlaying
                    val hasFailedToSend = item.status == 500
                    val fromOtherAudio = MessageTypeModel.FromOtherAudio(
                        contactName = name,
                        contactUrl = avatarUrl,
                        blurAvatar = isAvatarBlurred,
                        duration = duration,
                        samples = samples,
                        progress = progress,
                        isPlaying = isPlaying,
                        error = hasFailedToSend
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.OTHER_AUDIO, fromOtherAudio),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAudioPlayClicked = { audioAttachHelper.audioButtonClicked() },
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Me Topic/Case:
                if (viewTypeForMessageRow == ChatViewType.ME_TOPIC) {
                    val helper = remember { CaseChatRowHelper(context, item, mediaControl = mediaControl) }
                    val caseTitle = helper.getCaseTitle()
                    val attachments =
                        item.attachmentFiles?.take(3)?.map { attachmentFile -> helper.getAttachment(attachmentFile).value }
                    val name = contact?.name ?: ""
                    val stat = ContactUiUtils.getSentMessagesStatusIndicator(
                        contactControl,
                        item.contactId,
                        item.status,
                        true,
                        chatViewModel.isPatientCaseModeEnabled()
                    )
                    val fromMeCase = MessageTypeModel.FromMeCase(
                        caseTitle = caseTitle,
                        attachments = attachments,
                        createdBy = name,
                        sentMessagesStatusIndicator = stat
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.ME_TOPIC, fromMeCase),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Other Topic/Case:
                if (viewTypeForMessageRow == ChatViewType.OTHER_TOPIC) {
                    val helper = remember { CaseChatRowHelper(context, item, mediaControl = mediaControl) }
                    val name = contact?.name ?: ""
                    val avatarUrl = contact?.avatarUrl ?: ""
                    val isAvatarBlurred = isAvatarBlurred(contact)
                    val shouldShowName = chatViewModel.shouldShowName(item)
                    val caseTitle = helper.getCaseTitle()
                    val attachments =
                        item.attachmentFiles?.take(3)?.map { attachmentFile -> helper.getAttachment(attachmentFile).value }
                    val assignedUserName = contact?.name ?: ""
                    val fromOtherCase = MessageTypeModel.FromOtherCase(
                        caseTitle,
                        attachments,
                        assignedUserName,
                        name,
                        avatarUrl,
                        isAvatarBlurred,
                        shouldShowName
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.OTHER_TOPIC, fromOtherCase),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Me Deleted Message
                if (viewTypeForMessageRow == ChatViewType.ME_DELETED) {
                    val stat = ContactUiUtils.getSentMessagesStatusIndicator(
                        contactControl,
                        item.contactId,
                        item.status,
                        true,
                        chatViewModel.isPatientCaseModeEnabled()
                    )
                    val fromMeDeleted = MessageTypeModel.FromMeDeleted(
                        sentMessagesStatusIndicator = stat
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.ME_DELETED, fromMeDeleted),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // Other Deleted Message
                if (viewTypeForMessageRow == ChatViewType.OTHER_DELETED) {
                    val name = contact?.name ?: ""
                    val avatarUrl = contact?.avatarUrl ?: ""
                    val isAvatarBlurred = isAvatarBlurred(contact)
                    val shouldShowName = chatViewModel.shouldShowName(item)
                    val fromOtherDeleted = MessageTypeModel.FromOtherDeleted(
                        contactName = name,
                        contactUrl = avatarUrl,
                        blurAvatar = isAvatarBlurred,
                        showName = shouldShowName
                    )
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = client.userId,
                        message = item,
                        messageType = MessageType(ChatViewType.OTHER_DELETED, fromOtherDeleted),
                        callback = userMessageCallback,
                        chatLazyListState = chatLazyListState,
                        onAnimateBlink = isBlinking
                    )
                    return@rows
                }

                // System
                if (viewTypeForMessageRow == ChatViewType.SYSTEM) {
                    item.text?.let { RowChatSystemMessage(text = it) }
                    return@rows
                }

                // Status Call
                if (viewTypeForMessageRow == ChatViewType.STATUS_CALL) {
                    val user = item.senderId == client.userId
                    RowChatCallInfo(message = item, isFromMe = user)
                    return@rows
                }

                // System Media
                if (viewTypeForMessageRow == ChatViewType.SYSTEM_MEDIA) {
                    val hasFailedToSend = item.status == 500
                    RowChatSystemMediaMessage(
                        message = item,
                        error = hasFailedToSend,
                    )
                    return@rows
                }

                // Header
                if (viewTypeForMessageRow == ChatViewType.HEADER) {
                    RowHeader("")
                    return@rows
                }

                if (viewTypeForMessageRow == ChatViewType.RICH_BUBBLE_BOT_CTA_BUBBLE || viewTypeForMessageRow == ChatViewType.RICH_BUBBLE_FEEDBACK_BOT_BUBBLE) {
                    item.richBubbleData?.let {
                        FeedbackChatRow(
                            title = it.title,
                            description = it.content,
                            timestamp = baseChatRowHelper.getStringDate(item),
                            onClick = BotCtaDeeplinkAction(this@composable, it)
                        )
                    }
                    return@rows
                }
            }
            val unreadMessage = stateCollected.value.firstUnreadMessage
            if (unreadMessage != null && unreadMessage.msgId == item.msgId) {
                RowChatUnreadMarker()
            }
        }

        // Case Info
        if (item is CaseInfo) {
            caseInfo.value = true
            val helper = CaseInfoRowHelper(contactControl, context)
            val title = item.title
            val caseInfo = helper.getCaseInfo(item)
            val text = item.description
            val attachments = helper.getAttachments(item)
            val timeStamp = ArrayList<AttachmentDetails>()
            val onMediaClick =
                remember(openCaseMediaViewer) { AttachmentDetailsViewerAction(openCaseMediaViewer) }
            RowChatCaseHeader(
                title,
                caseInfo,
                text,
                attachments,
                timeStamp,
                0,
                onMediaClick,
            )
        }
    }
}
