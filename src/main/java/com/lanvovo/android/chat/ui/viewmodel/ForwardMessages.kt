/*
 * Forwards each selected message to one contact. If a message has an attachment, only its first
 * attachment is resent as media; otherwise its printable text is sent. Messages get consecutive
 * timestamps starting at msgTimeStamp. For media, mediaControl turns the attachment's full-size
 * URI into a media id, then a file, then loaded media.
 */
package com.lanvovo.android.chat.ui.viewmodel

import android.net.Uri

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.util.MentionsUtils

import timber.log.Timber

suspend fun ChatViewModel.forwardMessages(
    msgTimeStamp: Long,
    selectedMessages: List<Message?>,
    forwardContactId: Long
) {
    // For example, three messages forwarded from 1000 go out at 1000, 1001 and 1002. Null or empty
    // items still use up a value.
    var timeStamp = msgTimeStamp
    for (messageItem in selectedMessages) {
        val firstAttachmentFile = messageItem?.attachmentFiles?.getOrNull(0)
        if (firstAttachmentFile != null) {
            val uri = Uri.parse(firstAttachmentFile.toLanvovoMediaUri(AttachmentFile.Size.FULL))
            val mediaId = mediaControl.retrieveMediaId(uri)
            val mediaFile = mediaControl.retrieveFileForId(mediaId, AttachmentFile.Size.FULL)

            // A failure to load or send the media is logged and that message is skipped, so the
            // rest are still forwarded.
            try {
                val media = mediaControl.loadMedia(mediaFile)
                sendMediaMessage(
                    descriptor = MediaDescriptor(firstAttachmentFile.mediaMetadata, media),
                    contactId = forwardContactId,
                    topicId = null,
                    ts = timeStamp,
                    caseMessagingInfo = null
                )
            } catch (exception: Exception) {
                Timber.e(
                    exception,
                    "Unable to save message for sharing...message: $messageItem"
                )
            }
        } else {
            messageItem?.text?.let { text ->
                sendTextMessage(
                    msg = MentionsUtils.extractPrintableText(text),
                    contactId = forwardContactId,
                    topicId = null,
                    ts = timeStamp,
                    caseMessagingInfo = null
                )
            }
        }
        // each forwarded message gets the next timestamp
        timeStamp++
    }
}
