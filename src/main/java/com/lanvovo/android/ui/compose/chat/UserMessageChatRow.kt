/*
 * Renders one chat message row in Jetpack Compose and wires its gestures to the chat and reactions
 * view models. UserMessageChatRow reads chat and reactions state and picks the row composable that
 * matches the message type. It wraps that row in ChatRowContainer, which adds a selection tint and
 * an optional fade blink, then hands off to SwipeToReplyItem. SwipeToReplyItem moves the content
 * with a horizontal drag and calls onReply when the drag ends past a threshold. Selection is
 * shared through the chat view model: a long press on an unselected row starts it and opens the
 * reactions panel, and while any message is selected most taps select instead of opening content.
 */
package com.lanvovo.android.ui.compose.chat

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.util.Pair
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.chat.ui.viewmodel.states.ReactionsState
import com.lanvovo.android.contacts.data.model.hasContactStatus
import com.lanvovo.android.ui.compose.MessageReactions
import com.lanvovo.android.ui.compose.chat.models.MessageType
import com.lanvovo.android.ui.compose.chat.models.MessageTypeModel
import com.lanvovo.android.ui.fragment.ChatViewType
import com.lanvovo.android.ui.fragment.UserMessageCallback
import com.lanvovo.protocol.ContactsProto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Wraps a row in SwipeToReplyItem, adding a tint behind selected rows and a one-shot fade blink.
 * The modifier built here is applied to the draggable inner box, so the tint and the blink alpha
 * move with the content during a swipe, while the reply arrow behind it is unaffected.
 */
@Composable
fun ChatRowContainer(onShowHighlightAnimation: (() -> Unit)? = null,
                     isSelected: Boolean = false,
                     swipeReplyLtR: Boolean = true,
                     isSwipeEnabled: Boolean = true,
                     onReply: () -> Unit,
                     content: @Composable () -> Unit) {

    // True means full opacity; the highlight effect sets it to false briefly to dim the row. It
    // starts true, so rows without a highlight request render fully opaque.
    val visible = remember { mutableStateOf(true) }

    // Animates toward 1 or 0.2 over 350 ms whenever visible changes, so the blink is a smooth dip
    // rather than a jump.
    val animateSelectionAlpha: Float by animateFloatAsState(
        targetValue = if (visible.value) 1f else 0.2f,
        animationSpec = tween(350),
        label = "container alpha"
    )
    // Keyed on the callback instance: a non-null lambda starts the blink once, and passing a
    // different lambda instance on a later composition cancels and restarts the sequence.
    LaunchedEffect(key1 = onShowHighlightAnimation) {
        // With no callback there is nothing to highlight, so the row keeps full opacity.
        if (onShowHighlightAnimation == null) return@LaunchedEffect
        // Timeline: wait 500 ms, dim for 250 ms, restore. Because the hold is shorter than the 350
        // ms tween, the alpha turns back before reaching 0.2, and animateFloatAsState continues
        // from wherever it was.
        delay(500)
        visible.value = false
        delay(250)
        visible.value = true
        // Called only after the dim has been reversed. If the effect is cancelled earlier, by a
        // key change or by leaving composition, it is not called.
        onShowHighlightAnimation()
    }

    // Selected rows get the tertiaryUI color at 70% alpha behind them; other rows get the
    // transparent color resource.
    SwipeToReplyItem(modifier = Modifier
        .graphicsLayer {
            // The animated value is read inside the layer block, so its frames update the layer
            // without recomposing ChatRowContainer.
            alpha = animateSelectionAlpha
        }
        .fillMaxWidth()
        .background(if (isSelected) colorResource(R.color.tertiaryUI).copy(alpha = 0.7f) else colorResource(R.color.transparent)),
        swipeReplyLtR = swipeReplyLtR, isSwipeEnabled = isSwipeEnabled,
        onReply = onReply, content = content)

}


/**
 * Draws a reply arrow at the start edge behind the content and lets the content be dragged
 * sideways. offsetX holds the raw drag and drives the translation. newOffsetX is the same value
 * clamped to 0..250 (or -250..0), and it alone decides both the arrow's visibility and whether
 * onReply fires. With the default threshold of 200, a right swipe ending with offsetX at 230 gives
 * newOffsetX 230 and calls onReply; one ending at 180 only springs back.
 */
@Composable
fun SwipeToReplyItem(
    modifier: Modifier = Modifier,
    swipeReplyLtR: Boolean = true,
    isSwipeEnabled: Boolean = true,
    swipeThreshold: Float = 200f,
    onReply: () -> Unit,
    content: @Composable () -> Unit
) {
    // Track the horizontal drag offset
    val offsetX = remember { Animatable(0f) }
    // Coroutine scope to handle the swipe animation
    val coroutineScope = rememberCoroutineScope()
    // State to track the animated position
    val newOffsetX : MutableState<Float> = remember { mutableStateOf(0f) }

    // The absolute value lets one check serve both directions. Because of the clamp, a
    // swipeThreshold of 250 or more can never be exceeded, so neither the arrow nor onReply would
    // trigger.
    val animatedArrowAlpha by animateFloatAsState(
        targetValue =  if (Math.abs(newOffsetX.value) <= swipeThreshold) 0f else 1f, // Show the reply arrow only once the drag has passed the threshold
        label = "animatedArrowAlpha",
        animationSpec = tween(durationMillis = 200)
    )

    // The arrow layer is declared before the draggable content, so the content is drawn over it
    // and uncovers it as it slides.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(Modifier
            .fillMaxSize()
            .padding(start = 16.dp), contentAlignment = Alignment.CenterStart) {
            // The arrow stays composed at all times and is hidden only by its alpha, so it fades
            // in and out instead of popping when the threshold is crossed.
            Box(Modifier
                .clip(CircleShape)
                .graphicsLayer { alpha = animatedArrowAlpha }
                .align(Alignment.CenterStart)
                .background(colorResource(R.color.quaternaryUI))
                .padding(4.dp)

                ) { Icon(
                painter = painterResource(id = R.drawable.ic_reply),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = colorResource(R.color.secondaryUI))
            }
        }

        // The caller's modifier goes on this box, ahead of pointerInput and the translation layer,
        // so anything it draws shifts together with the content.
        Box(modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // pointerInput is keyed on Unit, so this check runs when the block starts; a later
                // change of isSwipeEnabled does not restart gesture detection.
                if (!isSwipeEnabled) return@pointerInput
                // The drag callbacks are not suspend functions, while Animatable.snapTo and
                // animateTo are, so each update is launched on the composition's coroutine scope.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        coroutineScope.launch {
                            // A left-to-right row needs a positive clamped offset above the
                            // threshold; a right-to-left row needs one below its negative. Example
                            // for a right-to-left row with threshold 200: newOffsetX -220 passes,
                            // -150 does not.
                            val swipedPastThreshold = if (swipeReplyLtR) {
                                newOffsetX.value > swipeThreshold
                            } else {
                                newOffsetX.value < -swipeThreshold
                            }
                            // onReply runs before the snap-back animation starts, so the reply
                            // action is not held up by the 250 ms return.
                            if (swipedPastThreshold) {
                                onReply.invoke()
                            }
                            // Resetting the clamped value first starts fading the arrow out right
                            // away, while offsetX still animates the content back.
                            newOffsetX.value = 0f
                            // Snap back to the original position
                            offsetX.animateTo(0f, animationSpec = tween(durationMillis = 250))
                        }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        if (swipeReplyLtR) {
                            // An event is applied when it moves right, or when the pointer was
                            // already more than 200 px from the row's left edge in local
                            // coordinates. Near the edge only rightward moves count; further in,
                            // leftward moves also pull the row back.
                            if ((change.positionChange().x > 0) ||
                                (change.previousPosition.x > 200) // Horizontal position must have passed 200 threshold to start tracking where the user is trying to perform a swipe gesture
                            ) coroutineScope.launch {
                                // snapTo moves at once, without animation, accumulating the raw
                                // dragAmount. offsetX itself is not clamped, so the content can
                                // follow the finger beyond 250 px.
                                offsetX.snapTo(offsetX.value + dragAmount)
                                // Example: offsetX 320 gives newOffsetX 250, still above the
                                // default 200 threshold; offsetX -40 after dragging back gives 0.
                                newOffsetX.value = offsetX.value.coerceIn(0f, 250f)
                            }
                        } else {
                            // Mirror of the left-to-right case: leftward moves always count, and
                            // rightward ones count only once the pointer was already beyond 200
                            // px.
                            if ((change.positionChange().x < 0) ||
                                (change.previousPosition.x > 200) // Horizontal position must have passed 200 threshold to start tracking where the user is trying to perform a swipe gesture
                            ) coroutineScope.launch {
                                offsetX.snapTo(offsetX.value + dragAmount)
                                // Clamped to the negative range, so a right-to-left row's decision
                                // value is never positive; offsetX -300 gives -250.
                                newOffsetX.value = offsetX.value.coerceIn(-250f, 0f)
                            }
                        }
                    })
            }
            .graphicsLayer {
                // The translation uses the unclamped offset, so the visual position and the
                // clamped decision value differ once a drag passes 250 px in either direction.
                translationX = offsetX.value
            }
        ) {
            content()
        }
    }
}


/**
 * Builds a single chat row. It derives the interaction rules from chat state and message status,
 * tracks whether the row is on screen and dispatches to the row composable matching
 * messageType.typeModel. Most row callbacks follow one pattern: while any message is selected, a
 * tap calls onClicked; otherwise it runs the row's own action through callback or the audio
 * lambdas.
 */
@Composable
internal fun UserMessageChatRow(
    chatViewModel: ChatViewModel,
    reactionsViewModel: ReactionsViewModelNew,
    userId: Long,
    message: Message,
    messageType: MessageType,
    callback: UserMessageCallback?,
    chatLazyListState: LazyListState,
    onAnimateBlink: (() -> Unit)? = null,
    onAudioPlayClicked: () -> Unit = {},
    onAudioClicked: () -> Unit = {}
) {

    // Collecting here makes the row recompose whenever the chat UI state changes, including the
    // selectedMessages list that the gesture handlers below read.
    val chatState : ChatState by chatViewModel.uiState.collectAsState()
    // Supplies which message the reactions panel belongs to and whether it is open.
    val reactionsState : ReactionsState by reactionsViewModel.reactionsState.collectAsState()
    // Read during composition so the long-press handler, a plain lambda, can trigger feedback
    // later.
    val haptic = LocalHapticFeedback.current
    // Updated from the list layout rather than computed during composition, then passed to the
    // reactions panel.
    val isPartiallyVisible = remember { mutableStateOf(false) }

    // Keyed on the list state, so the collector restarts only if a different LazyListState is
    // passed in.
    LaunchedEffect(key1 = chatLazyListState) {
        // snapshotFlow emits each time the observed layoutInfo changes, for example on scroll
        // frames.
        snapshotFlow { chatLazyListState.layoutInfo }
            .collectLatest {
                // The row counts as visible while any part of it lies inside the viewport
                val layoutInfo = chatLazyListState.layoutInfo
                // Matches the lazy item whose key equals message.hashCode(), so the row is found
                // only if the list registers items under that key. Example with a viewport from 0
                // to 1000: an item at offset -50 with size 100 ends at 50 and counts, while one at
                // offset 1000 does not.
                isPartiallyVisible.value = layoutInfo.visibleItemsInfo.any {
                    it.key == message.hashCode() &&
                            (it.offset + it.size) > layoutInfo.viewportStartOffset &&
                            it.offset < layoutInfo.viewportEndOffset
                }
            }
    }

    // Holds only when patient case mode is on; status 5 alone does not block interaction outside
    // that mode.
    val isPatientCaseDeletedMsg = chatViewModel.isPatientCaseModeEnabled() && message.status == 5
    // The null-safe chain is compared with true, so missing chat data or case details count as not
    // removed. A READONLY contact status has the same effect as removal from the case.
    val isRemovedFromCase = chatState.chatDataState?.patientCaseChatDetailsState?.isUserRemovedFromCase == true ||
            chatState.chatDataState?.chatInfo?.contact.hasContactStatus(ContactsProto.ContactList.Contact.ContactStatus.READONLY)

    // Acts only when some message is already selected. The row must also not be OTHER_TOPIC, not
    // have status 500, not be a deleted case message, and not be removed from the case or
    // read-only.
    val onClicked : () -> Unit = {
        if (chatState.selectedMessages.isNotEmpty() &&
            messageType.type !in listOf(ChatViewType.OTHER_TOPIC) &&
            message.status != 500 &&
            !isPatientCaseDeletedMsg &&
            !isRemovedFromCase
        ) {
            // The isSelected tint below reads selectedMessages back from chat state, so this call
            // is what changes the row's highlight.
            chatViewModel.selectMessage(message)
        }
    }

    // Entry into selection mode. It acts only when nothing is selected yet, with the same type,
    // status and case checks as onClicked, so a long press during an existing selection does
    // nothing.
    val onLongPressed : () -> Unit = {
            if (chatState.selectedMessages.isEmpty() &&
                messageType.type !in listOf(ChatViewType.OTHER_TOPIC) &&
                message.status != 500 &&
                !isPatientCaseDeletedMsg &&
                !isRemovedFromCase
            ) {
                // Feedback, panel and selection happen together only when every guard passed, so a
                // rejected long press gives no vibration.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                // The panel is opened for this message before it is selected. ReactionsPanel below
                // needs both, plus exactly one selected message, to appear.
                reactionsViewModel.displayReactionsPanel(message)
                chatViewModel.selectMessage(message)
            }
    }

    // The selection tint and the swipe settings are all derived from messageType.type here. Types
    // outside the direction list use the right-to-left branch, and deleted and topic rows cannot
    // be swiped at all.
    ChatRowContainer(onShowHighlightAnimation = onAnimateBlink,
        isSelected = chatState.selectedMessages.contains(message),
        swipeReplyLtR = messageType.type in listOf(
            ChatViewType.ME,
            ChatViewType.ME_MEDIA,
            ChatViewType.ME_AUDIO,
            ChatViewType.ME_REF_ATTACHMENT,
            ChatViewType.ME_ERROR,
            ChatViewType.OTHER,
            ChatViewType.OTHER_MEDIA,
            ChatViewType.OTHER_AUDIO,
            ChatViewType.OTHER_REF_ATTACHMENT,
            ChatViewType.OTHER_ERROR
        ),
        isSwipeEnabled = !listOf(
            ChatViewType.ME_DELETED,
            ChatViewType.OTHER_DELETED,
            ChatViewType.ME_TOPIC,
            ChatViewType.OTHER_TOPIC
        ).contains(messageType.type),
        onReply = { callback?.onSwipeToReply(message) }, content = {

            // Deleted messages and topic rows get no reactions panel
            if (messageType.type !in listOf(ChatViewType.ME_DELETED, ChatViewType.OTHER_DELETED, ChatViewType.ME_TOPIC, ChatViewType.OTHER_TOPIC)) {
                // Composed only for rows that can take reactions, and shown when this message is
                // the sole selection and the reactions state points at it with its panel flag set.
                // Picking a reaction or reply hides the panel and clears the selection, whereas
                // dismissing only hides the panel and leaves the message selected.
                ReactionsPanel(
                    displayPanel = (
                            chatState.selectedMessages.size == 1 &&
                                    reactionsState.currentMessage == message &&
                                    reactionsState.displayPanel
                            ),
                    isPartiallyVisible.value,
                    onReactionSelected = { reaction ->
                        callback?.onReactionFromPanelClicked(reaction)
                        reactionsViewModel.hideReactionsPanel()
                        chatViewModel.clearSelectedMessages()
                    },
                    onReplyClicked = {
                        callback?.onSwipeToReply(message)
                        reactionsViewModel.hideReactionsPanel()
                        chatViewModel.clearSelectedMessages()
                    },
                    onDismiss = { reactionsViewModel.hideReactionsPanel() }
                )
            }

            Box(modifier = Modifier, contentAlignment = Alignment.BottomEnd) {
                // Aligned to the end only for the five ME types in the list; every other type
                // aligns to the start.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // A long press here is ignored when this message is already selected.
                            // A tap always goes to onClicked, which does nothing outside selection
                            // mode.
                            detectTapGestures(
                                onLongPress = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                },
                                onTap = { onClicked() }
                            )
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = if (messageType.type in listOf(
                            ChatViewType.ME,
                            ChatViewType.ME_MEDIA,
                            ChatViewType.ME_REF_ATTACHMENT,
                            ChatViewType.ME_AUDIO,
                            ChatViewType.ME_DELETED
                        ))
                        Alignment.End
                    else
                        Alignment.Start
                ) {
                    // The dispatch is exhaustive over the type model. Most branches pass the
                    // model's fields straight through and wrap the row callbacks in the selection
                    // check.
                    when(val typeModel = messageType.typeModel) {
                        is MessageTypeModel.FromMe -> {
                            // Outside selection mode, a tap on the text bubble does nothing here,
                            // and a tap on the quote calls onQuoteClicked.
                            RowChatTextMe(message = message,
                                messageText = typeModel.messageText,
                                messageLinks = typeModel.messageLinks as List<Nothing>,
                                quoteContactName = typeModel.quoteContactName,
                                sentMessagesStatusIndicator = typeModel.sentMessagesStatusIndicator as Pair<Drawable?, Int>?,
                                error = typeModel.error,
                                showRetryBtn = typeModel.showRetryButton,
                                onTapToResendClicked = { callback?.onTapToResendClicked(message) },
                                onReplyClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else callback?.onQuoteClicked(message)
                                },
                                onClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked()
                                },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                })
                        }
                        is MessageTypeModel.FromMeMedia -> {
                            // A tap calls onMediaClicked unless selection mode is active. Resend
                            // forwards the value the row passes back rather than this message.
                            RowChatMediaMe(
                                message = message,
                                isPendingMessage = typeModel.isPendingMessage,
                                showDownload = typeModel.showDownload,
                                sentMessagesStatusIndicator = typeModel.sentMessagesStatusIndicator as Pair<Drawable?, Int>?,
                                error = typeModel.error,
                                openMedia = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else callback?.onMediaClicked(message)
                                },
                                onTapToResendClicked = { callback?.onTapToResendClicked(it) },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                }
                            )
                        }
                        is MessageTypeModel.FromMeAudio -> {
                            // Play taps and bubble taps are separate. Outside selection mode they
                            // call the caller's onAudioPlayClicked and onAudioClicked; inside it
                            // both just call onClicked.
                            RowMeAudio(message = message,
                                duration = typeModel.duration,
                                samples = typeModel.samples,
                                progress = typeModel.progress,
                                isPlaying = typeModel.isPlaying,
                                sentMessagesStatusIndicator = typeModel.sentMessagesStatusIndicator as Pair<Drawable?, Int>?,
                                error = typeModel.error,
                                onPlayClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else onAudioPlayClicked()
                                },
                                onMessageClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else onAudioClicked()
                                },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                })
                        }
                        is MessageTypeModel.FromMeRefAttachment -> {
                            // Reference attachments go to onRefClicked when nothing is selected.
                            RowChatRefMe(
                                fileType = typeModel.fileType,
                                fileName = typeModel.fileName,
                                message = message,
                                error = typeModel.error,
                                sentMessagesStatusIndicator = typeModel.sentMessagesStatusIndicator as Pair<Drawable?, Int>?,
                                onMessageClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else callback?.onRefClicked(message)
                                },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                }
                            )
                        }
                        is MessageTypeModel.FromMeCase -> {
                            // Case messages from the user go to onCaseClicked outside selection
                            // mode and can start selection by long press.
                            RowChatCaseMe(
                                message = message,
                                caseTitle = typeModel.caseTitle,
                                attachments = typeModel.attachments as List<Nothing>?,
                                sentMessagesStatusIndicator = typeModel.sentMessagesStatusIndicator as Pair<Drawable?, Int>?,
                                createdBy = typeModel.createdBy,
                                onClick = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else callback?.onCaseClicked(message)
                                },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                }
                            )
                        }
                        is MessageTypeModel.FromMeDeleted -> {
                            // No callbacks are passed, so taps and long presses reach only the
                            // surrounding column's detector.
                            RowChatMeDeleted(message = message, sentMessagesStatusIndicator = typeModel.sentMessagesStatusIndicator as Pair<Drawable?, Int>?)
                        }
                        is MessageTypeModel.FromOther -> {
                            // Mirrors the own-text branch and adds the sender's name and avatar
                            // fields.
                            RowChatTextOther(
                                message = message,
                                messageText = typeModel.messageText,
                                messageLinks = typeModel.messageLinks as List<Nothing>,
                                contactName = typeModel.contactName,
                                contactUrl = typeModel.contactUrl,
                                blurAvatar = typeModel.blurAvatar,
                                showName = typeModel.showName,
                                quoteContactName = typeModel.quoteContactName,
                                error = typeModel.error,
                                onReplyClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else callback?.onQuoteClicked(message)
                                },
                                onClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked()
                                },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                })
                        }
                        is MessageTypeModel.FromOtherAudio -> {
                            // Same selection routing as the own audio row, plus the sender's name
                            // and avatar data.
                            RowOtherAudio(
                                message = message,
                                contactName = typeModel.contactName,
                                contactUrl = typeModel.contactUrl,
                                blurAvatar = typeModel.blurAvatar,
                                showName = typeModel.showName,
                                duration = typeModel.duration,
                                samples = typeModel.samples,
                                progress = typeModel.progress,
                                isPlaying = typeModel.isPlaying,
                                error = typeModel.error,
                                onPlayClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else onAudioPlayClicked()
                                },
                                onMessageClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else onAudioClicked()
                                },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                }
                            )
                        }
                        is MessageTypeModel.FromOtherMedia -> {
                            // Same routing as the own media row; resend also forwards the row's
                            // value.
                            RowChatMediaOther(
                                message = message,
                                contactName = typeModel.contactName,
                                contactUrl = typeModel.contactUrl,
                                blurAvatar = typeModel.blurAvatar,
                                showName = typeModel.showName,
                                error = typeModel.error,
                                showDownload = typeModel.showDownload,
                                isPendingMessage = typeModel.isPendingMessage,
                                openMedia = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else callback?.onMediaClicked(message)
                                },
                                onTapToResendClicked = { callback?.onTapToResendClicked(it) },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                }
                            )
                        }
                        is MessageTypeModel.FromOtherRefAttachment -> {
                            RowChatRefOther(
                                fileType = typeModel.fileType,
                                fileName = typeModel.fileName,
                                contactName = typeModel.contactName,
                                contactUrl = typeModel.contactUrl,
                                blurAvatar = typeModel.blurAvatar,
                                message = message,
                                error = typeModel.error,
                                showName = typeModel.showName,
                                onMessageClicked = {
                                    if (chatState.selectedMessages.isNotEmpty()) onClicked() else callback?.onRefClicked(message)
                                },
                                onLongPressed = {
                                    if (!chatState.selectedMessages.contains(message)) onLongPressed()
                                }
                            )
                        }
                        is MessageTypeModel.FromOtherCase -> {
                            // Unlike the other tappable branches, onClick calls onCaseClicked
                            // without the selection check. No long-press handler is passed, so
                            // only the column's detector can start selection here.
                            RowChatCaseOther(
                                message = message,
                                caseTitle = typeModel.caseTitle,
                                attachments = typeModel.attachments as List<Nothing>?,
                                createdBy = typeModel.createdBy,
                                contactUrl = typeModel.contactUrl,
                                blurAvatar = typeModel.blurAvatar,
                                onClick = { callback?.onCaseClicked(message) }
                            )
                        }
                        is MessageTypeModel.FromOtherDeleted -> {
                            // Receives only display data and, like the own deleted row, has no
                            // callbacks of its own.
                            RowChatOtherDeleted(
                                message = message,
                                contactName = typeModel.contactName,
                                contactUrl = typeModel.contactUrl,
                                blurAvatar = typeModel.blurAvatar
                            )
                        }
                    }

                    // Deleted messages and topic rows get no reactions
                    if (messageType.type !in listOf(
                            ChatViewType.ME_DELETED,
                            ChatViewType.OTHER_DELETED,
                            ChatViewType.ME_TOPIC,
                            ChatViewType.OTHER_TOPIC
                        ) &&
                        message.reactions != null
                    ) {
                        // Shown only when the message has a reactions value. The listed text,
                        // audio and reference types pull the reactions up by 6 dp, and other types
                        // keep their position. A tap reports the emoji and whether the reaction's
                        // contact ids include the id that MessageReactions supplies; a long press
                        // opens the bottom sheet for that emoji.
                        MessageReactions(
                            modifier = if (messageType.type in listOf(
                                    ChatViewType.ME,
                                    ChatViewType.ME_AUDIO,
                                    ChatViewType.ME_REF_ATTACHMENT,
                                    ChatViewType.OTHER,
                                    ChatViewType.OTHER_AUDIO,
                                    ChatViewType.OTHER_REF_ATTACHMENT
                                ))
                                Modifier.offset(y = (-6).dp)
                            else
                                Modifier,
                            userId = userId,
                            reactions = message.reactions,
                            viewType = messageType.type,
                            onReactionClick = { reaction, id -> callback?.onReactionCLicked(message, reaction.emoji, reaction.contactsIds.contains(id)) },
                            onReactionLongPress = { reactionsViewModel.showBottomSheet(message, it.emoji) }
                        )
                    }
                }
            }
        })
}
