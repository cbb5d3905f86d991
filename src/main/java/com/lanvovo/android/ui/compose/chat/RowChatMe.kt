/*
 * Renders the current user's own chat messages as right-hand rows: text with an optional quote,
 * voice note, case, deleted placeholder, media attachment and referenced file. Most rows share one
 * layout: an outer Box padded 35dp at the start and 8dp at the end, a bubble or content block,
 * then MessageTimeAndReadStatus for the time and the sentMessagesStatusIndicator pair. These
 * composables hold no state of their own. They read their parameters and report user actions to
 * the caller through callbacks. Where an error flag is taken, it turns the bubble basicRed,
 * switches the timestamp to secondaryUI and, in text rows, reroutes taps to the resend callback.
 */
package com.lanvovo.android.ui.compose.chat

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.utils.MessageUiUtils
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.ui.compose.OnLifecycleEvent
import com.lanvovo.android.ui.helper.chat.HyperlinkTextModel
import com.lanvovo.android.ui.compose.screenWidthPercentageDp
import com.lanvovo.theme.normsFontFamily

/**
 * Builds a text bubble from top to bottom: an optional quote block, then the clickable message
 * text with its links, then the timestamp. onOpenProfile receives the user id that ClickableText
 * reports for a tapped link. The retry label below the bubble is always composed, and showRetryBtn
 * only controls its height and text, so the label's click handler stays attached even when it is
 * collapsed.
 */
@Composable
fun RowChatTextMe(
    message: Message,
    messageText: String?,
    messageLinks: List<HyperlinkTextModel>,
    quoteContactName: String? = null,
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?,
    error: Boolean,
    showRetryBtn: Boolean,
    onTapToResendClicked: () -> Unit = {},
    onReplyClicked: () -> Unit = {},
    onOpenProfile: (Long) -> Unit = {},
    onClicked: () -> Unit = {},
    onLongPressed: () -> Unit = {}
) {
    // no bottom padding when the message has reactions
    val paddingBottom = if (message.reactions.isNullOrEmpty()) 3.dp else 0.dp
    // The 35dp start padding keeps own messages away from the left edge. Bottom padding is 3dp
    // normally and 0dp when reactions exist, so a reaction strip can sit directly under the
    // bubble.
    Box(
        modifier = Modifier.padding(start = 35.dp, top = 3.dp, end = 8.dp, bottom = paddingBottom),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // RoundedCornerShape takes its corners as topStart, topEnd, bottomEnd, bottomStart.
            // For the last message of a bunch the bottom-end corner is 0dp, giving a squared tail,
            // while every other corner stays at 16dp. The clip comes before the background so the
            // fill follows the rounded shape.
            Column(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            16.dp, 16.dp,
                            if (message.isLastOfBunch) 0.dp else 16.dp,
                            16.dp
                        )
                    )
                    .background(
                        colorResource(
                            id = if (error) R.color.basicRed else R.color.sendingBubble
                        )
                    )
                    .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 6.dp),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Top,
            ) {
                // The quote appears only when quotedMessage is non-null, MessageUiUtils accepts
                // the message as quotable and the send has not failed, so a failed message never
                // shows its quote.
                message.quotedMessage?.let { quotedMessage ->
                    if (MessageUiUtils.isMessageQuotable(message) && !error) {
                        val attachmentsList = quotedMessage.attachmentFiles
                        // Aligned to Start so the quote hugs the left of the bubble, while the
                        // column itself aligns its other children to the end.
                        Box(modifier = Modifier.align(Alignment.Start), contentAlignment = Alignment.TopStart) {
                            // Both a null list and an empty list fall through to the text quote.
                            // Any attachment at all switches to the media quote, and either kind
                            // calls onReplyClicked when tapped.
                            if (!attachmentsList.isNullOrEmpty()) {
                                MessageQuoteMedia(quoteContactName, attachmentsList, true, true, { onReplyClicked() })
                            } else {
                                MessageQuoteText(quoteContactName, quotedMessage.text, true, onClick = { onReplyClicked() })
                            }
                        }
                    }
                }
                // A null messageText leaves the bubble with only the quote, if there is one, and
                // the timestamp.
                messageText?.let {
                    // While error is true a tap on the text calls onTapToResendClicked instead of
                    // onClicked, so a failed message is resent by tapping the bubble itself. A
                    // long press always goes to onLongPressed.
                    ClickableText(
                        fullText = it,
                        links = messageLinks,
                        fontSize = 16.sp,
                        fontFamily = normsFontFamily,
                        fontStyle = FontStyle.Normal,
                        textColor = R.color.nightshift_600,
                        openProfile = { userId ->
                            onOpenProfile.invoke(userId)
                        },
                        onClicked = { if (error) onTapToResendClicked.invoke() else onClicked.invoke() },
                        onLongPressed = onLongPressed
                    )
                }
                // Aligned to End so the time and status sit at the bottom right even when the
                // quote is wider than the text.
                MessageTimeAndReadStatus(
                    modifier = Modifier.align(Alignment.End),
                    sentMessagesStatusIndicator = sentMessagesStatusIndicator,
                    message = message,
                    color = if (error) R.color.secondaryUI else R.color.timestampColorSentBubble
                )
            }

            // the retry label collapses to zero height when hidden
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable { onTapToResendClicked.invoke() }
                    .height(if (showRetryBtn) Dp.Unspecified else 0.dp),
                text = if (showRetryBtn) stringResource(id = R.string.tap_to_retry) else "",
                color = colorResource(id = R.color.tertiaryText),
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontFamily = normsFontFamily,
                textAlign = TextAlign.End,
                maxLines = 1,
            )
        }
    }
}

/**
 * Draws a voice-note bubble whose waveform, progress and duration come from the caller as samples,
 * progress and duration. The bubble is capped at screenWidthPercentageDp(0.7f).
 */
@Composable
fun RowMeAudio(
    message: Message,
    duration: String,
    samples: String,
    progress: Int,
    isPlaying: Boolean,
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?,
    error: Boolean,
    onPlayClicked: () -> Unit = {},
    onMessageClicked: () -> Unit = {},
    onLongPressed: () -> Unit = {}
) {
    // Playback is stopped by calling onPlayClicked again when the screen pauses. The caller's play
    // handler must therefore stop playback when it is invoked while isPlaying is true.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // if playing then stop playback
                if (isPlaying)
                    onPlayClicked.invoke()
            }
            else -> {}
        }
    }

    // A failed voice note gets no bubble-level click handler. AudioRowContent still receives
    // onMessageClicked as onRowClicked.
    val modifier = if (error) Modifier else Modifier.clickable { onMessageClicked.invoke() }
    Box(
        modifier = Modifier.padding(start = 35.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Both children of this Box are pinned to BottomEnd and drawn on top of each other, so the
        // timestamp overlays the lower right of the audio row. The 6dp bottom padding on
        // AudioRowContent lifts the audio content above it.
        Box(
            modifier = modifier
                .widthIn(max = screenWidthPercentageDp(percentage = 0.7f))
                .clip(
                    RoundedCornerShape(
                        16.dp, 16.dp,
                        if (message.isLastOfBunch) 0.dp else 16.dp,
                        16.dp
                    )
                )
                .background(
                    colorResource(
                        id = if (error) R.color.basicRed else R.color.sendingBubble
                    )
                )
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 6.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            // isMe = true and the error flag let the shared audio row choose the sender-side
            // styling. Play, row click and long press are passed straight through.
            AudioRowContent(
                modifier = Modifier.padding(bottom = 6.dp),
                samples = samples,
                progress = progress,
                text = duration,
                isPlaying = isPlaying,
                isMe = true,
                error = error,
                onRowClicked = onMessageClicked,
                onPlayClicked = onPlayClicked,
                onLongClick = onLongPressed
            )
            //Timestamp and status
            MessageTimeAndReadStatus(
                paddingValues = PaddingValues(0.dp),
                sentMessagesStatusIndicator = sentMessagesStatusIndicator,
                message = message,
                color = if (error) R.color.secondaryUI else R.color.timestampColorSentBubble
            )
        }
    }
}

/**
 * Case bubble with no error state: it always uses sendingBubble and the sent-bubble timestamp
 * colour. fillMaxWidth together with CenterEnd pushes the bubble to the right edge. It has no 35dp
 * start padding, unlike the text and audio rows.
 */
@Composable
fun RowChatCaseMe(
    message: Message,
    caseTitle: String,
    attachments: List<AttachmentFile>?,
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?,
    createdBy: String?,
    onClick: () -> Unit = {},
    onLongPressed: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 3.dp, end = 8.dp, bottom = 3.dp),
        contentAlignment = Alignment.CenterEnd
    ) {

        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        16.dp, 16.dp,
                        if (message.isLastOfBunch) 0.dp else 16.dp,
                        16.dp
                    )
                )
                .background(
                    colorResource(
                        id = R.color.sendingBubble
                    )
                )
                .padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 6.dp)
                .pointerInput(Unit) {
                    // detectTapGestures tells a single tap from a long press, so the same bubble
                    // can open the case or raise the long-press action without a separate
                    // clickable.
                    detectTapGestures(
                        onLongPress = { onLongPressed.invoke() },
                        onTap = { onClick.invoke() }
                    )
                },
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // Title, creator and attachment rendering is delegated to RowChatCaseContent. isMe =
            // true selects the sender-side styling.
            RowChatCaseContent(
                message = message,
                caseTitle = caseTitle,
                createdBy = createdBy,
                attachments = attachments,
                isMe = true
            )

            //Timestamp and status
            MessageTimeAndReadStatus(
                modifier = Modifier.align(Alignment.End),
                sentMessagesStatusIndicator = sentMessagesStatusIndicator,
                message = message,
                color = R.color.timestampColorSentBubble
            )
        }
    }
}

/**
 * Placeholder for a message the user deleted. It has no callbacks and no tap handling, and unlike
 * the other bubbles it uses a uniform 16dp radius with no squared tail.
 */
@Composable
fun RowChatMeDeleted(
    message: Message,
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 35.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // border comes before background in the chain, so the stroke is drawn over the background
        // fill rather than hidden by it. Both use the same 16dp shape.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.bgDeletedMeBubbleStroke),
                    shape = RoundedCornerShape(16.dp)
                )
                .background(
                    color = colorResource(id = R.color.bgDeletedMeBubble),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 6.dp),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // The Row is aligned to Start, which keeps the icon and label on the left while the
            // timestamp below follows the column's end alignment.
            Row(modifier = Modifier.align(Alignment.Start), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_deleted_message_dark),
                    contentDescription = null,
                    tint = colorResource(id = R.color.textDeletedOtherBubble),
                )
                Spacer(modifier = Modifier.width(7.dp))
                // The label is limited to one line and cut with an ellipsis rather than widening
                // or wrapping the bubble.
                Text(
                    text = stringResource(id = R.string.deleted_this_message_you),
                    color = colorResource(id = R.color.textDeletedOtherBubble),
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontFamily = normsFontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            //Timestamp and status
            MessageTimeAndReadStatus(
                sentMessagesStatusIndicator = sentMessagesStatusIndicator,
                message = message,
            )
        }
    }
}

/**
 * Media row with no bubble of its own. RowChatMedia draws the first attachment and handles the
 * pending, download and error visuals, and the timestamp follows beneath it with its default
 * colour.
 */
@Composable
fun RowChatMediaMe(
    message: Message,
    isPendingMessage: Boolean = false,
    showDownload: Boolean = false,
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?,
    error: Boolean,
    openMedia: () -> Unit,
    onTapToResendClicked: (Message) -> Unit,
    onLongPressed: () -> Unit,
) {
    Box(
        modifier = Modifier.padding(start = 35.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // The resend lambda binds this row's message, so RowChatMedia only needs a no-argument
            // callback while the caller still learns which message to resend.
            RowChatMedia(
                attachment = message.firstAttachmentFile,
                showDownload = showDownload,
                error = error,
                isPendingMessage = isPendingMessage,
                openMedia = openMedia,
                onTapToResendClicked = { onTapToResendClicked.invoke(message) },
                onLongPressed = onLongPressed,
            )
            //Timestamp and status
            MessageTimeAndReadStatus(
                sentMessagesStatusIndicator = sentMessagesStatusIndicator,
                message = message
            )
        }
    }
}

/**
 * Row for a referenced file identified by fileType and fileName. RefContent draws the card and
 * receives the error flag and isMe = true, and the timestamp keeps its default colour.
 */
@Composable
fun RowChatRefMe(
    fileType: String,
    fileName: String,
    message: Message,
    error: Boolean,
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?,
    onMessageClicked: () -> Unit = {},
    onLongPressed: () -> Unit = {}
) {
    Box(
        modifier = Modifier.padding(start = 35.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            RefContent(
                fileType = fileType,
                fileName = fileName,
                error = error,
                isMe = true,
                onMessageClicked = onMessageClicked,
                onLongPressed = onLongPressed
            )
            //Timestamp and status
            MessageTimeAndReadStatus(
                sentMessagesStatusIndicator = sentMessagesStatusIndicator,
                message = message
            )
        }
    }
}
