/*
 * Launches an audio send in the view model's scope. The URI is wrapped as audio, turned into a
 * media descriptor and sent with the case messaging info.
 */
package com.lanvovo.android.chat.ui.viewmodel

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.protocol.AttachmentsProto

import kotlinx.coroutines.launch

fun ChatViewModel.sendAudioMessage(
    inputUri: Uri,
    contentResolver: ContentResolver,
    msgTimeStamp: Long,
    showToast: () -> Unit
) = viewModelScope.launch {
    val audioUri = WrappedUri.Builder(inputUri, MediaMetadata(AttachmentsProto.Attachment.Type.AUDIO))
        .build()
    val audioDescripor = mediaControl.createMediaDescriptor(contentResolver, audioUri, null)
    if (audioDescripor != null) {
        val patientCaseMessageInfo = retrieveCaseMessageInfo()
        sendMediaMessage(
            audioDescripor,
            ts = msgTimeStamp,
            caseMessagingInfo = patientCaseMessageInfo
        )
    } else {
        // No descriptor could be made, so nothing is sent and the caller's toast is shown instead.
        showToast()
    }
}
