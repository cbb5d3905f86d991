/*
 * Renders chat rows for messages from another participant: case cards, media, text, audio notes,
 * deleted placeholders and file references. Every row starts with an avatar slot from
 * ShowIfLastOfBunch, then a 10dp gap, then the content. With 8dp start padding, the content begins
 * 42dp in, whether the 24dp photo or its 24dp spacer is shown. Text, case and deleted bubbles
 * square their bottom-start corner on the last message of a bunch. Rows hold no state: they read
 * the Message, show a bold sender name only when showName is true, and pass taps to the caller's
 * callbacks.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.utils.MessageUiUtils
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.ui.compose.UserPhoto
import com.lanvovo.android.ui.helper.chat.HyperlinkTextModel
import com.lanvovo.android.ui.compose.screenWidthPercentageDp
import com.lanvovo.theme.normsFontFamily
import java.text.DateFormat
import java.util.Date

/**
 * Draws a case message in a tinted bubble: an optional name, the case body from
 * RowChatCaseContent, then a short time aligned to the right. A tap anywhere on the bubble calls
 * onClick. No long press is detected in this row.
 */
@Composable
fun RowChatCaseOther(
    message: Message,
    caseTitle: String,
    attachments: List<AttachmentFile>?,
    createdBy: String,
    contactUrl: String,
    blurAvatar: Boolean = false,
    showName: Boolean = false,
    onClick: () -> Unit = {},
    ){


        // The wrapper Box has no modifier of its own, so all width and padding come from the inner
        // Row.
        Box(modifier = Modifier,
            contentAlignment = Alignment.TopStart,){
            // Only start, top and bottom padding are applied here. The text, media, audio and
            // reference rows also reserve 35dp at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 3.dp, bottom = 3.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,){

                // The photo is aligned to the Row's bottom, so it sits level with the bubble's
                // lower edge, next to the corner that is squared below.
                ShowIfLastOfBunch(message.isLastOfBunch) {
                    UserPhoto(
                        modifier = Modifier.align(Alignment.Bottom),
                        size = 24.dp,
                        photoUrl = contactUrl, fName = createdBy, blurSenderPhoto = blurAvatar
                    )
                }

                // This fixed gap is added even when the avatar slot is only a spacer, so bubble
                // positions do not depend on which message is last.
                Spacer(modifier = Modifier.width(10.dp))


                    val topEndCorner: Dp = 16.dp
                    val topStartCorner: Dp = 16.dp
                    // Example: isLastOfBunch true gives 0dp, so the corner nearest the photo is
                    // square. Earlier messages in the same bunch keep all four corners at 16dp.
                    val bottomStartCorner: Dp = if (message.isLastOfBunch) {0.dp} else {16.dp}
                    val bottomEndCorner: Dp = 16.dp

                    // The clip comes before the background, so the colour is painted inside the
                    // rounded shape. In the reverse order, the square background would show at the
                    // corners.
                    Box(modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStartCorner,
                                topEndCorner,
                                bottomEndCorner,
                                bottomStartCorner
                            )
                        )
                        .background(color = colorResource(id = R.color.receivingBubble))
                        .padding(bottom = 3.dp)
                        .pointerInput(Unit) {
                            // Only single taps are detected. The detector runs in the pointerInput
                            // coroutine keyed on Unit, so it is set up once and kept across
                            // recompositions.
                            detectTapGestures(
                                onTap = {
                                    onClick()
                                },
                            )
                        },
                        contentAlignment = Alignment.TopStart){

                        Column(modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp, top = 9.dp, bottom = 6.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start){

                            // When showName is false nothing is emitted, so the case content
                            // starts directly under the column's 9dp top padding.
                            if (showName) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.Start)
                                        .padding(bottom = 3.dp),
                                    contentAlignment = Alignment.TopStart){
                                    // The string template yields createdBy unchanged. The name is
                                    // drawn bold at 15sp in the primary text colour.
                                    Text(text = "$createdBy",
                                        color = colorResource(id = R.color.primaryText),
                                        fontSize = 15.sp,
                                        fontStyle = FontStyle.Normal,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = normsFontFamily,
                                        textAlign = TextAlign.Start,)
                                }
                            }



                            // The case body is delegated to RowChatCaseContent. The attachments
                            // may be null and are passed through unchecked.
                            RowChatCaseContent(message, caseTitle, createdBy, attachments, false)

                            // Align End pushes the time row to the right edge of the bubble
                            // column, 6dp below the case content.
                            Row(modifier = Modifier
                                .align(Alignment.End)
                                .padding(top = 6.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically){
                                // A non-breaking space keeps a gap after the time
                                val messageTime = DateFormat.getTimeInstance(
                                    DateFormat.SHORT).format(
                                    Date(message.ts)
                                ) + "\u00A0"

                                // Date reads message.ts as epoch milliseconds, and
                                // DateFormat.SHORT follows the device locale, giving for example
                                // 14:05 or 2:05 PM. This MessageTime overload takes the finished
                                // string, unlike the Modifier-and-Message overload used by the
                                // media, deleted and reference rows.
                                MessageTime(messageTime, R.color.tertiaryText)
                            }

                        }

                    }

            }
    }


}

/**
 * Draws a media message: an optional name and RowChatMedia for the message's first attachment,
 * with the time under the media on the right. No bubble is drawn here. Error, download and pending
 * flags are passed to RowChatMedia unchanged.
 */
@Composable
fun RowChatMediaOther(
    message: Message,
    contactName: String,
    contactUrl: String,
    blurAvatar: Boolean = false,
    showName: Boolean = false,
    error: Boolean,
    showDownload: Boolean = false,
    isPendingMessage: Boolean = false,
    openMedia: () -> Unit,
    onTapToResendClicked: (Message) -> Unit,
    onLongPressed: () -> Unit,
    ){


    // Calling then on an empty Modifier adds only this padding. The 35dp end padding keeps a
    // margin on the right side of the row.
    Box(modifier = Modifier.then(
        Modifier
            .padding(start = 8.dp, end = 35.dp, top = 3.dp, bottom = 3.dp)),
        contentAlignment = Alignment.TopStart,){

        // The outer Column stacks the avatar-and-media row above the time, so the time can be
        // aligned to this column's end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){

            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,){

            // Same avatar slot as in every row. With the 10dp spacer, the media lines up with the
            // bubbles of neighbouring text rows.
            ShowIfLastOfBunch(message.isLastOfBunch) {
                UserPhoto(
                    modifier = Modifier.align(Alignment.Bottom),
                    size = 24.dp, photoUrl = contactUrl, fName = contactName, blurSenderPhoto = blurAvatar
                )
            }

            Spacer(modifier = Modifier.width(10.dp))


            // Holds the optional name and the media, stacked top to bottom, with both aligned to
            // the start.
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){

                if (showName) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 3.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "$contactName",
                            color = colorResource(id = R.color.primaryText),
                            fontSize = 15.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold,
                            fontFamily = normsFontFamily,
                            textAlign = TextAlign.Start,
                        )
                    }
                }

            // Only message.firstAttachmentFile reaches RowChatMedia. The resend lambda closes over
            // message, so the caller gets back the same Message without RowChatMedia holding a
            // reference to it.
            RowChatMedia(
                attachment = message.firstAttachmentFile,
                showDownload = showDownload,
                openMedia = openMedia,
                onTapToResendClicked = {onTapToResendClicked(message)},
                error = error,
                onLongPressed = onLongPressed,
                isPendingMessage = isPendingMessage
            )

        }

            }
            // The outer Column is as wide as its widest child, so aligning End puts the time under
            // the right edge of the avatar-and-media row.
            MessageTime(Modifier.align(Alignment.End), message, R.color.tertiaryText)
    }

    }

}

/**
 * Draws a text message in a bubble. It shows an optional quote of the replied-to message, a body
 * with tappable links and profile mentions, and the time. When error is true, the bubble turns red
 * and the quote is hidden.
 */
@Composable
fun RowChatTextOther(
    message: Message,
    messageText: String?,
    messageLinks: List<HyperlinkTextModel>,
    contactName: String,
    contactUrl: String,
    blurAvatar: Boolean = false,
    showName: Boolean = false,
    quoteContactName: String? = null,
    error: Boolean,
    onReplyClicked: () -> Unit = {},
    onOpenProfile: (Long) -> Unit = {_->},
    onClicked: () -> Unit = {},
    onLongPressed: () -> Unit = {},
    ) {

    Box(modifier = Modifier.then(
        Modifier
            .padding(start = 8.dp, end = 35.dp, top = 3.dp, bottom = 3.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The avatar slot, spacer and bubble are laid out left to right, top-aligned. The photo
        // overrides this with bottom alignment.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            ShowIfLastOfBunch(message.isLastOfBunch) {
                UserPhoto(
                    modifier = Modifier.align(Alignment.Bottom),
                    size = 24.dp, photoUrl = contactUrl, fName = contactName,
                    blurSenderPhoto = blurAvatar
                )
            }

            // Same 10dp gap as the other rows, keeping text bubbles aligned with media and audio
            // content.
            Spacer(modifier = Modifier.width(10.dp))

            val topEndCorner: Dp = 16.dp
            val topStartCorner: Dp = 16.dp
            // Same corner rule as the case bubble. The corner beside the photo is squared only for
            // the last message of a bunch.
            val bottomStartCorner: Dp = if (message.isLastOfBunch) {0.dp} else {16.dp}
            val bottomEndCorner: Dp = 16.dp

            // A failed message uses basicRed instead of receivingBubble. The time colour further
            // down switches at the same time.
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStartCorner,
                            topEndCorner,
                            bottomEndCorner,
                            bottomStartCorner
                        )
                    )
                    .background(color = (if (error)
                        colorResource(id = R.color.basicRed) else colorResource(id = R.color.receivingBubble)))
                    .padding(bottom = 3.dp),
                contentAlignment = Alignment.TopStart,
            ) {

                // The top padding is 7dp here, compared with 9dp in the case bubble and 12dp in
                // the audio bubble.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            end = 12.dp,
                            top = 7.dp,
                            bottom = 6.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The name header appears only when showName is true, and sits above any
                    // quote.
                    if (showName) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(bottom = 3.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = "$contactName",
                                color = colorResource(id = R.color.primaryText),
                                fontSize = 15.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Bold,
                                fontFamily = normsFontFamily,
                                textAlign = TextAlign.Start,
                            )
                        }
                    }

                    // quotedMessage may be null. The local val lets Kotlin smart-cast it for the
                    // checks below.
                    val chatMessageForCardReplyId = message.quotedMessage
                    if (chatMessageForCardReplyId != null) {
                        // The quote is drawn only if MessageUiUtils reports the message as
                        // quotable and it did not fail. Otherwise the reply context is dropped
                        // without any placeholder.
                        if (MessageUiUtils.isMessageQuotable(message) && !error) {
                            // Example: a quoted message with text and an empty or null attachment
                            // list gets the text quote. One with at least one attachment gets the
                            // media quote, even if it also has text.
                            if (chatMessageForCardReplyId.attachmentFiles.isNullOrEmpty()) {
                                MessageQuoteText(
                                    quoteContactName,
                                    chatMessageForCardReplyId.text,
                                    false,
                                    false,
                                    onReplyClicked
                                )
                            } else {
                                // The media quote receives the attachment list itself rather than
                                // the quoted text. Both quote kinds call onReplyClicked when
                                // tapped.
                                MessageQuoteMedia(
                                    quoteContactName,
                                    chatMessageForCardReplyId.attachmentFiles, true,
                                    false,
                                    onReplyClicked
                                )
                            }
                        }
                    }


                    // A null text draws no body, so the bubble can hold just a quote and the time.
                    // An empty string still creates the Box.
                    if (messageText != null) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Start),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The messageLinks list decides which spans are tappable. Profile taps
                            // pass a user id as a Long to onOpenProfile. Other taps and long
                            // presses go to onClicked and onLongPressed.
                            ClickableText(
                                fullText = messageText,
                                links = messageLinks,
                                fontSize = 16.sp,
                                fontFamily = normsFontFamily,
                                fontStyle = FontStyle.Normal,
                                textColor = R.color.primaryText,
                                openProfile = { userId -> onOpenProfile(userId) },
                                onClicked = onClicked,
                                onLongPressed = onLongPressed
                            )
                        }
                    }


                    // The time row is right-aligned and sits 6dp below the body or quote.
                    Row(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(top = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Same locale short-time format plus a non-breaking space as the case row,
                        // built from message.ts.
                        val messageTime = DateFormat.getTimeInstance(DateFormat.SHORT)
                            .format(Date(message.ts)) + "\u00A0"
                        // The time colour follows error: secondaryUI on the red bubble,
                        // tertiaryText otherwise.
                        MessageTime(
                            messageTime,
                            if (error) R.color.secondaryUI else R.color.tertiaryText
                        )
                    }

                }
            }
        }
    }
}

/**
 * Draws a voice message bubble. AudioRowContent shows the play control, samples, progress and
 * duration, and the time is overlaid in the bottom-end corner. Playback state comes in as progress
 * and isPlaying, so it is held by the caller, not by this row.
 */
@Composable
fun RowOtherAudio(
    message: Message,
    contactName: String,
    contactUrl: String,
    blurAvatar: Boolean = false,
    showName: Boolean = false,
    duration: String,
    samples: String,
    progress: Int,
    isPlaying: Boolean,
    error: Boolean,
    onPlayClicked : () -> Unit = {},
    onMessageClicked: () -> Unit = {},
    onLongPressed: () -> Unit = {},
    ) {


    // Outer padding matches the text and media rows, including the 35dp end margin.
    Box( modifier = Modifier.then(
        Modifier.padding(start = 8.dp, end = 35.dp, top = 3.dp, bottom = 3.dp)),
        contentAlignment = Alignment.TopStart,
    ){

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {


            // Same avatar slot as the other rows.
            ShowIfLastOfBunch(message.isLastOfBunch) {
                UserPhoto(
                    modifier = Modifier.align(Alignment.Bottom),
                    size = 24.dp, photoUrl = contactUrl, fName = contactName,
                    blurSenderPhoto = blurAvatar
                )
            }

            Spacer(modifier = Modifier.width(10.dp))


                // A failed bubble gets no clickable, so onMessageClicked never fires for it. Play
                // taps and long presses are still passed to AudioRowContent. Width is capped by
                // screenWidthPercentageDp(0.7f), and all four corners stay at 16dp regardless of
                // bunch position.
                Box(
                    modifier = (if (error) {
                        Modifier
                    } else {
                        Modifier
                            .clickable(onClick = {
                                onMessageClicked.invoke()
                            },
                            )
                    })
                        .widthIn(max = screenWidthPercentageDp(0.7f))
                        .clip(
                            RoundedCornerShape(16.dp)
                        )
                        .background(color = (if (error)
                            colorResource(id = R.color.basicRed) else colorResource(id = R.color.receivingBubble)))
                        .padding(bottom = 3.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The 12dp top padding is larger than in the text bubble, giving the audio
                    // controls more room above them.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                end = 12.dp,
                                top = 12.dp,
                                bottom = 6.dp
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The name gets 9dp end padding and 6dp bottom padding, more than in the
                        // other rows, before the audio controls.
                        if (showName) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.Start)
                                    .padding(
                                        end = 9.dp,
                                        bottom = 6.dp
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = "$contactName",
                                    color = colorResource(id = R.color.primaryText),
                                    fontSize = 15.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = normsFontFamily,
                                    textAlign = TextAlign.Start,
                                )
                            }
                        }


                        // BottomEnd alignment draws the time over the bottom-right corner of the
                        // audio content. The 6dp bottom padding on AudioRowContent leaves room
                        // under it.
                        Box(
                            contentAlignment = Alignment.BottomEnd
                        ){

                            // The modifier is passed positionally first, followed by samples,
                            // progress, duration and isPlaying. Their order must match
                            // AudioRowContent's parameter list.
                            AudioRowContent(
                                modifier = Modifier.padding(bottom = 6.dp),
                                samples,
                                progress,
                                duration,
                                isPlaying,
                                false,
                                error,
                                onPlayClicked = onPlayClicked,
                                onLongClick = onLongPressed)


                            val messageTime =
                                DateFormat.getTimeInstance(DateFormat.SHORT)
                                    .format(Date(message.ts)) + "\u00A0"

                            // The time uses timestampColorSentBubble here rather than
                            // tertiaryText, and secondaryUI when error is true.
                            MessageTime(
                                messageTime,
                                if (error) R.color.secondaryUI else R.color.timestampColorSentBubble
                            )

                        }

                    }

                }

        }

    }

}

/**
 * Shows a placeholder for a deleted message: an icon and a one-line string resource, ellipsized if
 * too long, plus the time. It takes no callbacks, so nothing in this row reacts to taps.
 */
@Composable
fun RowChatOtherDeleted(message: Message,
                        contactName: String,
                        contactUrl: String,
                        blurAvatar: Boolean = false,
                        showName: Boolean = false,
                        ){

    // The outer Box fills the width but adds no padding. The Row inside carries the 8dp start and
    // 35dp end margins.
    Box(modifier = Modifier.then(
        Modifier
            .fillMaxWidth()),
        contentAlignment = Alignment.TopStart,){

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 35.dp, top = 3.dp, bottom = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,){

            // Same avatar slot, so deleted placeholders line up with live messages in the same
            // bunch.
            ShowIfLastOfBunch(message.isLastOfBunch) {
                UserPhoto(
                    modifier = Modifier.align(Alignment.Bottom),
                    size = 24.dp, photoUrl = contactUrl, fName = contactName, blurSenderPhoto = blurAvatar
                )
            }

            Spacer(modifier = Modifier.width(10.dp))


            val topEndCorner: Dp = 16.dp
            val topStartCorner: Dp = 16.dp
            // Same corner rule as the text bubble: squared beside the photo only for the last
            // message of a bunch.
            val bottomStartCorner: Dp = if (message.isLastOfBunch) {0.dp} else {16.dp}
            val bottomEndCorner: Dp = 16.dp

            // The Column itself is the bubble. Clip, background and inner padding are applied to
            // it directly, with no wrapping Box, and the clip precedes the background.
            Column(modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStartCorner,
                        topEndCorner,
                        bottomEndCorner,
                        bottomStartCorner
                    )
                )
                .background(color = colorResource(id = R.color.receivingBubble))
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 8.dp,
                    bottom = 6.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){

                if (showName) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(bottom = 3.dp),
                        contentAlignment = Alignment.TopStart){
                        // The name here is 18sp, larger than the 15sp used by the other rows.
                        Text(text = "$contactName",
                            color = colorResource(id = R.color.primaryText),
                            fontSize = 18.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Bold,
                            fontFamily = normsFontFamily,
                            textAlign = TextAlign.Start,)
                    }
                }

            // The icon and text sit on one vertically centred row, with 6dp below before the time.
            Row(modifier = Modifier
                .align(Alignment.Start)
                .padding(bottom = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // contentDescription is null, so accessibility services announce only the text
                // beside the icon.
                Icon(painterResource(R.drawable.ic_deleted_message_dark),
                    contentDescription = null,
                    tint = colorResource(R.color.textDeletedOtherBubble))

                Spacer(modifier = Modifier.width(7.dp))

                // maxLines 1 with Ellipsis cuts a long localised string instead of wrapping it.
                Text(text = stringResource(R.string.deleted_this_message_someone),
                    color = colorResource(R.color.textDeletedOtherBubble),
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontFamily = normsFontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)

            }


                // The time comes from the MessageTime overload that takes the Message, aligned to
                // the bubble's right edge.
                MessageTime(Modifier.align(Alignment.End), message, R.color.tertiaryText)
            }

        }

    }

}

/**
 * Draws a file reference message: an optional name and RefContent built from fileType, fileName
 * and error, with the time under it on the right. The layout matches the media row, and no bubble
 * is drawn here.
 */
@Composable
fun RowChatRefOther(fileType: String,
                    fileName: String,
                    contactName: String,
                    contactUrl: String,
                    blurAvatar: Boolean = false,
                    message: Message,
                    error: Boolean,
                    showName: Boolean = false,
                    onMessageClicked: () -> Unit = {},
                    onLongPressed: () -> Unit = {},
                    ){



    // The outer padding matches the media row, including the 35dp end margin.
    Box(modifier = Modifier.then(
        Modifier
            .padding(start = 8.dp, end = 35.dp, top = 3.dp, bottom = 3.dp)),
        contentAlignment = Alignment.TopStart,){

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){

            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,){

                // Same avatar slot as the other rows.
                ShowIfLastOfBunch(message.isLastOfBunch) {
                    UserPhoto(
                        modifier = Modifier.align(Alignment.Bottom),
                        size = 24.dp, photoUrl = contactUrl,
                        fName = contactName,
                        blurSenderPhoto = blurAvatar
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))


                // Holds the optional name above the reference content, both aligned to the start.
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start){

                    if (showName) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(bottom = 3.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = "$contactName",
                                color = colorResource(id = R.color.primaryText),
                                fontSize = 15.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Bold,
                                fontFamily = normsFontFamily,
                                textAlign = TextAlign.Start,
                            )
                        }
                    }


                    // RefContent receives both callbacks, so taps and long presses on the file
                    // reach onMessageClicked and onLongPressed.
                    RefContent(fileType, fileName, error, false, onMessageClicked, onLongPressed)

                }

            }

            // The time is aligned to the outer Column's end, which is the right edge of the
            // avatar-and-reference row.
            MessageTime(Modifier.align(Alignment.End), message, R.color.tertiaryText)
        }

    }


}

// Shows the content only for the last message of a bunch; otherwise keeps its width free.
@Composable
private fun ShowIfLastOfBunch(isLastOfBunch: Boolean, spacerWidth: Dp = 24.dp, content: @Composable () -> Unit) {
    // Every caller passes a 24dp photo and keeps the default spacerWidth of 24dp, so earlier
    // bubbles in a bunch start at the same x as the last one.
    if (isLastOfBunch) {
        content()
    } else {
        // Example: a bunch of three messages draws two 24dp spacers and one 24dp photo, so all
        // three bubbles share a left edge 42dp from the row start.
        Spacer(modifier = Modifier.width(spacerWidth))
    }
}
