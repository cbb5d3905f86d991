/*
 * Stateless Compose pieces for chat rows: timestamps with delivery status, a reaction bar,
 * quoted-message previews, and the bodies of audio, case, media and file messages. Each takes
 * plain values and callbacks and remembers nothing of its own, so the caller decides selection,
 * playback and loading and passes the results in. Colours come from app color resources and text
 * uses normsFontFamily. Icons are picked by a fixed priority of flags, such as error before
 * playing, or pending before error.
 */
package com.lanvovo.android.ui.compose.chat

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.core.util.Pair
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.ui.adapter.viewholder.base.EmojiReactions
import com.lanvovo.android.ui.compose.EmojiButton
import com.lanvovo.android.ui.compose.LanvovoButtonRippleEffect
import com.lanvovo.theme.normsFontFamily
import java.text.DateFormat
import java.util.Date

/** A message's time as given. */
@Composable
fun MessageTime(text: String, @ColorRes color: Int, modifier: Modifier = Modifier) =
    Text(text, modifier, fontSize = 12.sp, fontFamily = normsFontFamily, color = colorResource(color))

/** A message's sending time, short form. */
@Composable
fun MessageTime(modifier: Modifier = Modifier, message: Message, @ColorRes color: Int = R.color.tertiaryText) =
    MessageTime(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.ts)), color, modifier)

/** The sending time of one's own message and, when there is one, its delivery status icon in its tint. */
@Composable
fun MessageTimeAndReadStatus(
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?,
    message: Message,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(start = 8.dp, top = 4.dp),
    @ColorRes color: Int = R.color.timestampColorSentBubble,
) = Row(modifier.padding(paddingValues), verticalAlignment = Alignment.CenterVertically) {
    // This uses the short-form overload, so the time follows the short time pattern of the
    // device's default locale.
    MessageTime(message = message, color = color)
    // The pair carries the drawable first and a color resource second. A null pair or a null
    // drawable shows no icon; otherwise the drawable is turned into a bitmap and tinted with that
    // color.
    sentMessagesStatusIndicator?.first?.let { icon ->
        Image(
            icon.toBitmap().asImageBitmap(), null, Modifier.padding(start = 4.dp).size(16.dp),
            colorFilter = ColorFilter.tint(colorResource(sentMessagesStatusIndicator.second))
        )
    }
}

/**
 * A pill-shaped bar of emoji reactions plus a reply button. It shows only while the caller asks
 * for it and the message is still partly visible.
 */
@Composable
fun ReactionsPanel(
    displayPanel: Boolean,
    isPartiallyVisible: Boolean,
    onReactionSelected: (String) -> Unit,
    onReplyClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // This runs again whenever either flag changes. If the panel is requested but the message is
    // no longer partly visible, onDismiss lets the caller drop the request. For example,
    // displayPanel true and isPartiallyVisible false calls onDismiss once.
    LaunchedEffect(displayPanel, isPartiallyVisible) { if (displayPanel && !isPartiallyVisible) onDismiss() }
    // The panel is visible only when both flags are true, using AnimatedVisibility's default enter
    // and exit animations.
    AnimatedVisibility(visible = displayPanel && isPartiallyVisible) {
        // RoundedCornerShape(50) means 50 percent corners, which gives the bar fully round ends.
        Row(Modifier.background(colorResource(R.color.secondaryUI), RoundedCornerShape(50)).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // There is one button per EmojiReactions entry, in declaration order. A tap reports
            // that entry's code string.
            EmojiReactions.entries.forEach { emoji -> EmojiButton(emoji) { onReactionSelected(emoji.code) } }
            // Reply comes last and calls onReplyClicked directly. Nothing in this composable hides
            // the panel after either choice.
            LanvovoButtonRippleEffect(onClick = onReplyClicked) { Icon(painterResource(R.drawable.ic_reply), null) }
        }
    }
}

/**
 * A quoted-message box whose background depends on isMe. The 4dp bottom padding sits outside the
 * background and the 8dp padding inside it, because Modifier steps apply in chain order.
 */
@Composable
fun MessageQuoteText(contactName: String?, text: String?, isMe: Boolean, singleLine: Boolean = false, onClick: () -> Unit) =
    Column(Modifier.padding(bottom = 4.dp).background(colorResource(if (isMe) R.color.secondaryUI else R.color.tertiaryUI), RoundedCornerShape(8.dp)).pointerInput(Unit) { detectTapGestures(onTap = { onClick() }) }.padding(8.dp)) {
        // A null name shows as empty text.
        Text(text = contactName.orEmpty(), color = colorResource(R.color.primaryText), fontSize = 13.sp, fontFamily = normsFontFamily, maxLines = 1)
        // Null text shows as empty. Long text ends in an ellipsis after one line when singleLine
        // is set, and after three lines otherwise.
        Text(text = text.orEmpty(), color = colorResource(R.color.tertiaryText), fontSize = 14.sp, fontFamily = normsFontFamily, maxLines = if (singleLine) 1 else 3, overflow = TextOverflow.Ellipsis)
    }

/**
 * The quote of a media message: an optional file icon beside a quote whose text is the first
 * attachment's caption. An empty list or a missing caption gives empty text.
 */
@Composable
fun MessageQuoteMedia(contactName: String?, attachments: List<AttachmentFile>, showIcon: Boolean, isMe: Boolean, onClick: () -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (showIcon) Icon(painterResource(R.drawable.file_white_24dp), null, tint = colorResource(R.color.tertiaryText))
        // This is always single-line, so a long caption is cut with an ellipsis.
        MessageQuoteText(contactName, attachments.firstOrNull()?.caption, isMe, true, onClick)
    }

/**
 * The body of an audio message: play control, progress bar and label. A tap on the row calls
 * onRowClicked and a long press calls onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AudioRowContent(modifier: Modifier = Modifier, samples: String, progress: Int, text: String, isPlaying: Boolean, isMe: Boolean, error: Boolean,
                    onRowClicked: () -> Unit = {}, onPlayClicked: () -> Unit = {}, onLongClick: () -> Unit = {}) =
    Row(modifier.combinedClickable(onClick = onRowClicked, onLongClick = onLongClick), verticalAlignment = Alignment.CenterVertically) {
        // The icon is chosen by priority: error wins over playing, playing shows pause, and
        // otherwise play is shown. The icon has its own clickable, which calls onPlayClicked.
        Icon(painterResource(if (error) R.drawable.ic_error_white_24dp else if (isPlaying) R.drawable.ic_pause_dm else R.drawable.ic_play_audio_dm), null,
            Modifier.size(36.dp).clickable(onClick = onPlayClicked), tint = colorResource(if (isMe) R.color.primaryText else R.color.tertiaryText))
        // progress is read as a percentage, so 45 fills 0.45 of the bar. The bar's 120dp width
        // includes its horizontal padding, because width comes before padding in the chain.
        LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.width(120.dp).padding(horizontal = 8.dp))
        // The label is shown as given, in tertiary text color for both sides.
        Text(text = text, color = colorResource(R.color.tertiaryText), fontSize = 12.sp, fontFamily = normsFontFamily)
    }

/**
 * The body of a patient-case message: case icon, a title of up to two lines, an optional creator
 * line and an attachment count.
 */
@Composable
fun RowChatCaseContent(message: Message, caseTitle: String, createdBy: String?, attachments: List<AttachmentFile>?, isMe: Boolean) =
    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Own messages use the small case icon; others use its dark variant.
        Icon(painterResource(if (isMe) R.drawable.ic_case_small else R.drawable.ic_case_small_dark), null)
        Column(Modifier.padding(start = 8.dp)) {
            Text(text = caseTitle, color = colorResource(R.color.primaryText), fontSize = 16.sp, fontFamily = normsFontFamily, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null createdBy leaves the creator line out entirely.
            createdBy?.let { Text(text = it, color = colorResource(R.color.tertiaryText), fontSize = 13.sp, fontFamily = normsFontFamily) }
            // The count goes through the text form of MessageTime, so it takes the timestamp's
            // style. For example, three attachments show "3", while a null or empty list shows
            // nothing.
            if (!attachments.isNullOrEmpty()) MessageTime(attachments.size.toString(), R.color.tertiaryText)
        }
    }

/**
 * A 200dp square media tile. A tap resends when error is set; otherwise it opens the media unless
 * the message is pending, and while pending it does nothing. A long press always calls
 * onLongPressed.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun RowChatMedia(attachment: AttachmentFile?, showDownload: Boolean, error: Boolean, isPendingMessage: Boolean, openMedia: () -> Unit,
                 onLongPressed: () -> Unit = {}, onTapToResendClicked: () -> Unit) =
    Box(Modifier.size(200.dp).background(colorResource(R.color.secondaryUI), RoundedCornerShape(16.dp))
        .combinedClickable(onClick = { if (error) onTapToResendClicked() else if (!isPendingMessage) openMedia() }, onLongClick = onLongPressed), contentAlignment = Alignment.Center) {
        // Content is chosen by priority. A pending message shows a spinner. Otherwise, an error, a
        // needed download or a missing attachment shows an icon, which is the error icon only on
        // error. Only after all these is the thumbnail loaded.
        if (isPendingMessage) CircularProgressIndicator()
        else if (error || showDownload || attachment == null) Icon(painterResource(if (error) R.drawable.ic_error_white_24dp else R.drawable.file_white_24dp), null)
        // the thumbnail, through the app's Glide loader (its attachment downloader fetches and stores a received one), as the older chat's media row
        else GlideImage(attachment.toLanvovoMediaUri(AttachmentFile.Size.THUMBNAIL), null, Modifier.fillMaxSize())
    }

/**
 * The body of a file message: icon, file name and file type. Tap and long-press handlers cover the
 * whole row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RefContent(fileType: String, fileName: String, error: Boolean, isMe: Boolean, onMessageClicked: () -> Unit = {}, onLongPressed: () -> Unit = {}) =
    Row(Modifier.combinedClickable(onClick = onMessageClicked, onLongClick = onLongPressed).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon is chosen by priority: the error icon first, then the white file icon for own
        // messages, and the dark one for others.
        Icon(painterResource(if (error) R.drawable.ic_error_white_24dp else if (isMe) R.drawable.file_white_24dp else R.drawable.ic_file_dark), null)
        Column(Modifier.padding(start = 8.dp)) {
            // A long file name is cut with an ellipsis after one line.
            Text(text = fileName, color = colorResource(R.color.primaryText), fontSize = 15.sp, fontFamily = normsFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The file type string is shown as given, in smaller tertiary text.
            Text(text = fileType, color = colorResource(R.color.tertiaryText), fontSize = 12.sp, fontFamily = normsFontFamily)
        }
    }
