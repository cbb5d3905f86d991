/*
 * Builds a media descriptor for a wrapped URI. An image with a photo-editor entry uses that entry,
 * and every other case falls back to mediaControl's content-resolver descriptor.
 */
package com.lanvovo.android.chat.ui.viewmodel

import android.content.ContentResolver

import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.protocol.AttachmentsProto

suspend fun ChatViewModel.mediaDescriptorForUri(
    wrappedUri: WrappedUri,
    contentResolver: ContentResolver
) = mediaControl.getPhotoEditor(wrappedUri.asString())?.takeIf {
    wrappedUri.mediaType == AttachmentsProto.Attachment.Type.IMAGE
}?.let { photoDescriptor ->
    MediaDescriptor.createMediaDescriptor(photoDescriptor)
} ?: mediaControl.createMediaDescriptor(contentResolver, wrappedUri, null)
