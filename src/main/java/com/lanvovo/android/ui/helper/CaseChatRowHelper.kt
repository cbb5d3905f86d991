/*
 * Builds display data for one case message row. getCaseTitle formats the topic id, adding the
 * message title when there is one. getAttachment produces Compose state holding an AttachmentUI
 * for each file. It uses getAttachmentUri for the thumbnail download URI and, for audio, the
 * attachment info that MediaControl returns for that URI.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.util.MetadataUtils
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.protocol.AttachmentsProto

class CaseChatRowHelper(
    val context: Context,
    val message: Message,
    val mediaControl: MediaControl
) {



    /**
     * With a null or empty title, the result is case_title filled with the topic id. Otherwise it
     * is case_subline with the topic id and the title cut to its first 1000 characters, so a
     * 1500-character title contributes only 1000.
     */
    fun getCaseTitle(): String {
        val title = if (message.title.isNullOrEmpty()) {
            var caseText = context.resources.getString(R.string.case_title, message.topicId.toString())
            caseText
        } else {
            val topicSubline = if (message.title.length > 1000) {
                message.title.substring(0, 1000)
            } else {
                message.title.toString()
            }

            var caseText = context.resources.getString(R.string.case_subline, message.topicId.toString(), topicSubline)
            caseText
        }

        return title
    }


    @Composable
    fun getAttachment(attachmentFile: AttachmentFile): State<AttachmentUI?> {
        // The state starts as an empty AttachmentUI and the producer reruns whenever
        // attachmentFile changes. For audio, the value is replaced only when
        // retrieveAttachmentInfo returns info, and then it keeps just the first 30 samples.
        // Otherwise the empty initial value stays. Every other type gets its type and thumbnail
        // URI.
        return produceState(initialValue = AttachmentUI(), key1 = attachmentFile) {
            when (attachmentFile.type) {
                AttachmentsProto.Attachment.Type.AUDIO -> {
                    val uriStr = getAttachmentUri(attachmentFile)
                    val attachmentInfo = mediaControl.retrieveAttachmentInfo(Uri.parse(uriStr))
                    attachmentInfo?.let { info ->
                        value = AttachmentUI(
                            attachmentFile.type,
                            info.samples.take(30))
                    }
                }
                else -> {
                    value = AttachmentUI(attachmentFile.type, getAttachmentUri(attachmentFile))
                }
            }

        }
    }

    /**
     * Returns null when the file has no symmetric key. Otherwise it returns the thumbnail-size
     * media URI passed through MetadataUtils.forceDownloadUri.
     */
    fun getAttachmentUri(file: AttachmentFile): String? {
        val symmetricKey = file.symmetricKey
        var attachmentUri: String? = null
        if (symmetricKey != null) {
            val lanvovoMediaUri = file.toLanvovoMediaUri(AttachmentFile.Size.THUMBNAIL)
            attachmentUri = MetadataUtils.forceDownloadUri(lanvovoMediaUri)
        }

        return attachmentUri
    }
}
