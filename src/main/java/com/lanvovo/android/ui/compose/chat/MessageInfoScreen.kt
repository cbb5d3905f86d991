/*
 * Shows details for one message: it collects MessageInfoViewModel's UI state and renders a loading
 * spinner, an error screen with a retry action, or, on success, a list that redraws the message as
 * a chat row followed by one row per contact in the state. The message row is built in two steps:
 * MessageInfoChatRows derives a view type for the message, and findDataModel maps that type to a
 * MessageTypeModel, which is wrapped in MessageType for UserMessageChatRow. findDataModel must run
 * during composition because it calls remember to keep its attachment helpers.
 */
package com.lanvovo.android.ui.compose.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.ui.compose.GenericErrorScreen
import com.lanvovo.android.ui.compose.LoadingSpinner
import com.lanvovo.android.ui.compose.ParticipantListItem
import com.lanvovo.android.ui.compose.chat.models.MessageType
import com.lanvovo.android.ui.compose.chat.models.MessageTypeModel
import com.lanvovo.android.ui.fragment.ChatViewType
import com.lanvovo.android.ui.fragment.getViewTypeForMessageRow
import com.lanvovo.android.ui.helper.AudioAttachmentChatRowHelper
import com.lanvovo.android.ui.helper.AudioAttachmentInfoUI
import com.lanvovo.android.ui.helper.RefAttachmentChatRowHelper
import com.lanvovo.android.ui.helper.chat.ClickableTextChatRowHelper
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import com.lanvovo.android.ui.viewmodel.MessageInfoState
import com.lanvovo.android.ui.viewmodel.MessageInfoViewModel
import com.lanvovo.protocol.ContactsProto

/**
 * Returns the row model for a view type, or null for any type not matched below. A null contact
 * gives empty name and avatar strings, and the error flag is set only when the message status
 * equals 500.
 */
@Composable
fun findDataModel(
    control: ContactControl,
    context: Context,
    chatViewModel: ChatViewModel,
    attachmentInfoViewModel: AttachmentInfoViewModel,
    viewType: Int,
    message: Message,
    contact: ContactsProto.ContactList.Contact?
): MessageTypeModel? {
    // The four plain-text types, incoming or outgoing and with or without error, all map to
    // FromOther.
    val model: MessageTypeModel? = if (viewType == ChatViewType.OTHER
        || viewType == ChatViewType.OTHER_ERROR
        || viewType == ChatViewType.ME
        || viewType == ChatViewType.ME_ERROR
    ) {
        // The helper yields a pair: the first part becomes the text to show and the second becomes
        // the links.
        val ch = ClickableTextChatRowHelper(message, control).printableTextAndHyperLinks
        MessageTypeModel.FromOther(
            messageText = ch.first,
            messageLinks = ch.second,
            contactName = contact?.name ?: "",
            contactUrl = contact?.avatarUrl ?: "",
            showName = chatViewModel.shouldShowName(message),
            quoteContactName = message.quotedMessage?.let { control.getContactDisplayName(it.contactId) },
            error = message.status == 500
        )
    } else if (viewType == ChatViewType.OTHER_MEDIA
        || viewType == ChatViewType.ME_MEDIA
    ) {
        MessageTypeModel.FromOtherMedia(
            contactName = contact?.name ?: "",
            contactUrl = contact?.avatarUrl ?: "",
            showName = chatViewModel.shouldShowName(message),
            isPendingMessage = chatViewModel.isPendingMessage(message),
            error = message.status == 500
        )
    } else if (viewType == ChatViewType.OTHER_REF_ATTACHMENT
        || viewType == ChatViewType.ME_REF_ATTACHMENT
    ) {
        // remember has no key, so the helper is built once with the first context and view model
        // and reused across recompositions.
        val attachmentHelper = remember { RefAttachmentChatRowHelper(context, attachmentInfoViewModel) }
        val attachInfoUI = attachmentHelper.getAttachmentInfoUI(message)

        MessageTypeModel.FromOtherRefAttachment(
            contactName = contact?.name ?: "",
            contactUrl = contact?.avatarUrl ?: "",
            fileType = attachInfoUI.type,
            fileName = attachInfoUI.name,
            showName = chatViewModel.shouldShowName(message),
            error = message.status == 500,
        )
    } else if (viewType == ChatViewType.OTHER_AUDIO
        || viewType == ChatViewType.ME_AUDIO
    ) {
        // Keyed on msgId, so a different message gets a fresh helper, while recompositions for the
        // same message keep the existing one.
        val audioHelper = remember(message.msgId) { AudioAttachmentChatRowHelper(context, attachmentInfoViewModel) }
        val audioInfoUI: AudioAttachmentInfoUI = audioHelper.getAttachmentInfoUI(message)
        // The remembered helper values are read through by-delegation. Each read goes through the
        // State getter, so a change in progress or play status recomposes this row.
        val audioState: Int by remember(message.msgId){audioHelper.audioState}
        val playing: Boolean by remember(message.msgId){audioHelper.isAudioPlaying}

        MessageTypeModel.FromOtherAudio(
            contactName = contact?.name ?: "",
            contactUrl = contact?.avatarUrl ?: "",
            error = message.status == 500,
            duration = audioInfoUI.duration ?: "",
            samples = audioInfoUI.samples ?: "",
            progress = audioState,
            isPlaying = playing
        )
    } else {
        // Other view types produce no model, and the message row stays empty.
        null
    }
    return model
}

/**
 * Picks the screen from the collected state. A state other than Success, Loading or Failure draws
 * nothing.
 */
@Composable
fun MessageInfoScreen(
    messageInfoViewModel: MessageInfoViewModel,
    chatViewModel: ChatViewModel,
    reactionsViewModel: ReactionsViewModelNew,
    attachmentInfoViewModel: AttachmentInfoViewModel,
    contactControl: ContactControl,
    onRetry: () -> Unit
) {
    val messageInfoState by messageInfoViewModel.uiState.collectAsState()
    if (messageInfoState is MessageInfoState.Success) {
        // The explicit cast is needed because Kotlin cannot smart-cast a property delegated with
        // by.
        val messageInfo = messageInfoState as MessageInfoState.Success
        MessageInfoChatRows(
            chatViewModel = chatViewModel,
            reactionsViewModel = reactionsViewModel,
            attachmentInfoViewModel = attachmentInfoViewModel,
            contactControl = contactControl,
            isMessageFromMe = chatViewModel.isMyMessage(messageInfo.message),
            state = messageInfo
        )
    } else if (messageInfoState is MessageInfoState.Loading) {
        LoadingSpinner(true)
    } else if (messageInfoState is MessageInfoState.Failure) {
        // Only onRetry is passed in, so the error screen triggers whatever reload the caller
        // supplies.
        GenericErrorScreen(
            genericErrorText = stringResource(R.string.error_something_went_wrong),
            genericErrorLabel = stringResource(R.string.unknown),
            onRetry = onRetry)
    }
}

@Composable
fun MessageInfoChatRows(
    chatViewModel: ChatViewModel,
    reactionsViewModel: ReactionsViewModelNew,
    attachmentInfoViewModel: AttachmentInfoViewModel,
    contactControl: ContactControl,
    isMessageFromMe: Boolean,
    state: MessageInfoState.Success
) {
    val message = state.message
    val context = LocalContext.current
    // The sender lookup may give null, and findDataModel then fills the name and avatar with empty
    // strings.
    val contact = contactControl.findById(message.senderId)
    // The same list state goes to UserMessageChatRow, so that row can work with this list's scroll
    // position.
    val chatLazyListState = rememberLazyListState()

    // With no key, the view type is computed on first composition and kept for later
    // recompositions.
    val viewType = remember {
        getViewTypeForMessageRow(
            isFromCurrentUser = isMessageFromMe,
            message = message
        )
    }

    val model = findDataModel(
        control = contactControl,
        context = context,
        chatViewModel = chatViewModel,
        attachmentInfoViewModel = attachmentInfoViewModel,
        viewType = viewType,
        message = message,
        contact = contact
    )

    LazyColumn(
        state = chatLazyListState,
        verticalArrangement = Arrangement.Top
    ) {
        item {
            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.backgroundUI)),
                contentAlignment = Alignment.TopStart
            ) {
                // When findDataModel returns null, the background box is drawn with nothing inside
                // it.
                model?.let {
                    val messageTypeModel = MessageType(viewType, it)
                    // callback is null, so this row gets no callback from the message info screen.
                    UserMessageChatRow(
                        chatViewModel = chatViewModel,
                        reactionsViewModel = reactionsViewModel,
                        userId = message.senderId,
                        message = message,
                        messageType = messageTypeModel,
                        callback = null,
                        chatLazyListState = chatLazyListState,
                    )
                }
            }
        }
        // A fixed 12 dp gap separates the message row from the contact rows.
        item {
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Adds one row for each entry in state.contacts, padded 12 dp at the bottom, start and
        // end. An empty list leaves only the message and the spacer.
        items(state.contacts) { contact ->
            Box(
                modifier = Modifier.padding(bottom = 12.dp, start = 12.dp, end = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ParticipantListItem(
                    contact = contact,
                    paddings = true
                )
            }
        }
    }
}
