/*
 * Creates a media descriptor through mediaControl and hands it the transcoder listener. It returns
 * null, creating nothing, when no URI is given.
 */
package com.lanvovo.android.chat.ui.viewmodel

import android.content.ContentResolver

import com.otaliastudios.transcoder.TranscoderListener
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.WrappedUri

suspend fun ChatViewModel.videoMediaDescriptor(
    uri: WrappedUri?,
    contentResolver: ContentResolver,
    listener: TranscoderListener
): MediaDescriptor? = uri?.let {
    mediaControl.createMediaDescriptor(contentResolver, uri, listener)
}
