/*
 * Loads the metadata for a chat message's first attachment so a Compose row can show it. A
 * composable hands back a state that starts null and is filled by a launched effect. The effect
 * first asks the view model's cache, keyed by the URL hash plus the message id, and otherwise
 * downloads the thumbnail-size file on the IO dispatcher. Subclasses build row-specific UI from
 * the resulting AttachmentInfo.
 */
package com.lanvovo.android.ui.helper

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.control.exception.IllegalAudioException
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint
import com.lanvovo.android.media.util.MetadataUtils
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import com.lanvovo.android.util.AttachmentUtils
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class AttachmentChatRowHelper(val context: Context, private val attachmentInfoViewModel: AttachmentInfoViewModel) {
    /**
     * Resolved from the application context; it supplies the media control that reads the
     * downloaded file and the conversation control that flags rejected messages.
     */
    private var hiltEntryPoint = EntryPointAccessors.fromApplication(
        context,
        ControlsEntryPoint::class.java
    )

    /**
     * The state is remembered across recompositions and written by the effect, so callers
     * recompose when info arrives. It stays null when the message has no attachment, no URLs, or
     * retrieval fails.
     */
    @Composable
    fun getAttachmentInfo(message: Message): State<AttachmentInfo?> {
        val attachmentInfo: MutableState<AttachmentInfo?> = remember {
            mutableStateOf(null)
        }
        // Keyed on message, so the lookup restarts only when a different message is bound, not on
        // every recomposition.
        LaunchedEffect(message) {
            message.attachmentFiles?.get(0)?.let {
                (if (!it.urls.isNullOrEmpty()) {
                    AttachmentUtils.hashUrls(*it.urls) + message.msgId
                } else {
                    null
                })?.let { hash ->
                    attachmentInfoViewModel.getAttachmentInfo(hash)
                        ?.let { info ->
                            attachmentInfo.value = info
                        }
                        ?: retrieveAttachmentInfo(message, it)
                            ?.let { info ->
                                attachmentInfo.value = info
                            }
                }
            }
        }
        return attachmentInfo
    }

    suspend fun retrieveAttachmentInfo(
        message: Message,
        attachmentFile: AttachmentFile
    ): AttachmentInfo? {
        return withContext(Dispatchers.IO) {
            var attachmentInfo: AttachmentInfo? = null
            // Without a symmetric key nothing is downloaded and null is returned.
            if (attachmentFile.symmetricKey != null) {
                try {
                    val thumbnailUrl =
                        MetadataUtils.forceDownloadUri(
                            attachmentFile.toLanvovoMediaUri(
                                AttachmentFile.Size.THUMBNAIL
                            )
                        )
                    attachmentInfo = hiltEntryPoint.mediaControl()
                        .retrieveAttachmentInfo(Uri.parse(thumbnailUrl))
                } catch (e: IllegalAudioException) {
                    Timber.d(e, "Illegal audio file")
                    hiltEntryPoint.conversationControl().markMessageAsError(
                        message.contactId,
                        message.ts,
                        message.msgId
                    )
                } catch (e: Exception) {
                    Timber.d(e, "Error downloading audio file")
                }
            }
            attachmentInfo
        }
    }
}
