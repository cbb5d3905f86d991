/*
 * Builds the name and type label shown for a referenced attachment in a chat row. Until the
 * message's attachment info is available, the composable returns an empty AttachmentInfoUI.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import androidx.compose.runtime.Composable
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import com.lanvovo.android.util.AttachmentUtils
import java.util.Locale

class RefAttachmentChatRowHelper(context: Context, val attachmentInfoViewModel: AttachmentInfoViewModel) :
    AttachmentChatRowHelper(context, attachmentInfoViewModel) {

    @Composable
    fun getAttachmentInfoUI(message: Message): AttachmentInfoUI {
        val info = getAttachmentInfo(message).value
        return if (info != null){
            setupAttachmentInfoUI(info)
        } else
            AttachmentInfoUI()
    }

    private fun setupAttachmentInfoUI(info: AttachmentInfo): AttachmentInfoUI {
        val name = info.mediaMetadata.name
        // When the MIME type has no display name, the unknown-type string is used instead, so the
        // label always has a type; it is uppercased in the default locale before formatting.
        val mime = AttachmentUtils.getMimeTypeDisplayName(info.mediaMetadata.mimeType)
            ?: context.resources.getString(R.string.unknown_mime_type)
        return AttachmentInfoUI(name, context.getString(R.string.ref_file_info, mime.uppercase(Locale.getDefault())))
    }
}
