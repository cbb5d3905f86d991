/*
 * Composable building blocks for chat list rows: a tappable feedback bubble with a bot avatar, a
 * system media message, date separators, a case header with an optional image carousel, call-info
 * pills, centered system notices, an unread marker and a section header. None of them holds state;
 * data comes in through parameters and taps go back out through callback lambdas, whose defaults
 * do nothing. Colors come from resources, and every Text here uses normsFontFamily, so changing a
 * resource or the font changes all these rows together.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.android.cases.chatpatientcase.ImageCarousel
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.ui.helper.CallRowHelper
import com.lanvovo.theme.normsFontFamily

/**
 * Draws a receiving-style bubble: a bot icon on the left, then a title row with a disclosure
 * arrow, a one-line description and a right-aligned timestamp. clickable sits on the outer Row, so
 * the avatar and the bubble share a single tap target, and it is applied even when onClick is the
 * default no-op.
 */
@Composable
fun FeedbackChatRow(
    title: String,
    description: String,
    timestamp: String,
    onClick: () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(start = 16.dp, end = 35.dp, top = 3.dp, bottom = 3.dp)
            .clickable { onClick() }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_robot_bubble_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Bottom)
                .size(24.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(10.dp))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.receivingBubble))
                .padding(bottom = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 3.dp)
            ) {
                // fillMaxWidth stretches the title row, and so the bubble, across the width the
                // outer Row leaves. SpaceBetween then pushes the arrow to the bubble's right edge,
                // however short the title is.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = title,
                        color = colorResource(id = R.color.tertiaryText),
                        textAlign = TextAlign.Center,
                        fontSize = 13.sp,
                        fontFamily = normsFontFamily,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontWeight = FontWeight.Medium,
                        fontStyle = FontStyle.Normal,
                        maxLines = 1
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_disclosure_right_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(24.dp)
                            .padding(start = 10.dp),
                        tint = colorResource(id = R.color.tertiaryText)
                    )
                }
                // With maxLines = 1 and no overflow given, a long description is cut at one line
                // with no ellipsis.
                Text(
                    text = description,
                    color = colorResource(id = R.color.primaryText),
                    textAlign = TextAlign.Start,
                    fontSize = 16.sp,
                    fontFamily = normsFontFamily,
                    fontStyle = FontStyle.Normal,
                    maxLines = 1
                )
                // align(Alignment.End) moves only this Text to the right inside the start-aligned
                // Column.
                Text(
                    text = timestamp,
                    color = colorResource(id = R.color.timestampColorSentBubble),
                    fontSize = 12.sp,
                    fontFamily = normsFontFamily,
                    fontStyle = FontStyle.Normal,
                    maxLines = 1,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 4.dp)
                )
            }
        }
    }
}
/**
 * Stacks the media preview above its send time, aligned to the end edge. The resend callback needs
 * the Message, but RowChatMedia is only given the attachment.
 */
@Composable
fun RowChatSystemMediaMessage(
    message: Message,
    showDownload: Boolean = false,
    error: Boolean,
    isPendingMessage: Boolean = false,
    openMedia: () -> Unit = {},
    onTapToResendClicked: (Message) -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
        modifier = Modifier
    ) {
        val attachmentFile = message.firstAttachmentFile
        RowChatMedia(
            attachment = attachmentFile,
            showDownload = showDownload,
            error = error,
            isPendingMessage = isPendingMessage,
            openMedia = openMedia
        ) {
            onTapToResendClicked(message)
        }
        MessageTime(message = message)
    }
}
/**
 * A centered pill for a date heading. The 140dp minimum width keeps short dates from shrinking
 * into a tiny pill.
 */
@Composable
fun RowChatDateSeparator(date: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 13.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = date,
            color = colorResource(id = R.color.primaryText),
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            fontFamily = normsFontFamily,
            fontStyle = FontStyle.Normal,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            modifier = Modifier
                .widthIn(min = 140.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.receivingBubble))
                .padding(5.dp)
        )
    }
}
/**
 * Builds the case header top to bottom: an optional image carousel, an optional bold title, the
 * always-shown caseInfo line and an optional description. A null title or description skips its
 * Text, and an empty attachments list skips the carousel.
 */
@Composable
fun RowChatCaseHeader(
    caseTitle: String?,
    caseInfo: String,
    caseDescription: String?,
    attachments: List<AttachmentDetails>,
    remoteAttachments: List<AttachmentDetails>,
    pageIndicatorBottomPadding: Int,
    onCarouselImageClicked: (AttachmentDetails) -> Unit = {}
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.background(colorResource(id = R.color.secondaryUI)),
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {

            if (attachments.isNotEmpty()) {
                // The carousel gets only URIs, and its click value is used as an index back into
                // attachments. For example, a tap on the second image (1) reports attachments[1],
                // so the carousel's pages must follow the same order as this list.
                val images = attachments.map { it.uri }
                ImageCarousel(
                    modifier = Modifier,
                    imageUris = images,
                    remoteAttachments = remoteAttachments,
                    onCarouselImageClicked = {
                        onCarouselImageClicked(attachments[it])
                    },
                    pageIndicatorBottomPadding = pageIndicatorBottomPadding
                )
            }
            if (caseTitle != null) {
                Text(
                    text = caseTitle,
                    color = colorResource(id = R.color.callToAction),
                    fontSize = 18.sp,
                    fontFamily = normsFontFamily,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(10.dp)
                )
            }

            Text(
                text = caseInfo,
                color = colorResource(id = R.color.tertiaryText),
                fontSize = 13.sp,
                fontFamily = normsFontFamily,
                fontStyle = FontStyle.Normal,
                modifier = Modifier.padding(horizontal = 10.dp),
            )

            if (caseDescription != null) {
                Text(
                    text = caseDescription,
                    color = colorResource(id = R.color.callToAction),
                    fontSize = 18.sp,
                    fontFamily = normsFontFamily,
                    fontStyle = FontStyle.Normal,
                    modifier = Modifier.padding(10.dp)
                )
            }
        }
    }
}
/**
 * Shows a centered call summary pill with an icon and one line of text. A message that has
 * callInfoPayload gets its icon and text from CallRowHelper; otherwise a local fallback picks
 * them.
 */
@Composable
fun RowChatCallInfo(
    message: Message,
    isFromMe: Boolean
) {

    val callInfo = message.callInfoPayload
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(id = R.color.tertiaryUI))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Both branches produce a Pair of a drawable resource id and a display string, which
            // are unpacked just below.
            val getPairData = if (callInfo != null) {
                // A new CallRowHelper is created on every recomposition and is given the sender
                // side and the message timestamp along with the payload.
                CallRowHelper().getIconAndString(callInfo, context, isFromMe, message.ts)
            } else {

                // Status 500 shows the message's own text, falling back to an error placeholder
                val text =
                    if (message.status == 500) message.text
                        ?: stringResource(R.string.error_displaying_msg_content)
                    else stringResource(R.string.call_info_video_ended)

                // In the fallback, the icon depends only on isFromMe: the outgoing-call icon for
                // the local user, the incoming one otherwise. For any status other than 500, the
                // text is the generic video-ended string.
                Pair(
                    if (isFromMe) R.drawable.ic_outgoingcall
                    else R.drawable.ic_incomingcall,
                    text
                )
            }
            val icon = getPairData.first
            val text = getPairData.second


            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(21.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The text is limited to one line and ends with an ellipsis, so a long call
            // description never makes the pill taller.
            Text(
                text = text,
                color = colorResource(id = R.color.primaryText),
                textAlign = TextAlign.Center,
                fontFamily = normsFontFamily,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                modifier = Modifier.align(Alignment.CenterVertically),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}
/**
 * A centered notice box for system text. Unlike the other rows it sets no maxLines, so long text
 * wraps onto more lines inside the box.
 */
@Composable
fun RowChatSystemMessage(text: String) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.tertiaryUI))
                .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 6.dp)
        ) {
            Text(
                text = text,
                color = colorResource(id = R.color.primaryText),
                textAlign = TextAlign.Center,
                fontFamily = normsFontFamily,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.fillMaxWidth(),
                fontStyle = FontStyle.Normal,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}
/**
 * Centered divider label that marks where unread messages begin.
 */
@Composable
fun RowChatUnreadMarker() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 13.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.unread).uppercase(),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.callToAction),
            fontSize = 13.sp,
            fontFamily = normsFontFamily,
            fontStyle = FontStyle.Normal,
            maxLines = 1,
            modifier = Modifier.padding(5.dp)
        )
    }
}
/**
 * A full-width grey section header with the label on top and a 1dp divider underneath, both inside
 * one Column so they share the background color.
 */
@Composable
fun RowHeader(text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.silver_one))
    ) {
        Text(
            text = text,
            color = colorResource(id = R.color.tertiaryText),
            fontFamily = normsFontFamily,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            modifier = Modifier.padding(start = 10.dp, top = 9.dp, bottom = 9.dp)
        )
        HorizontalDivider(
            color = colorResource(id = R.color.silver_30),
            thickness = 1.dp,
        )
    }
}
