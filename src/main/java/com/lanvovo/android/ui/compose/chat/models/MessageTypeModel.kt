/*
 * Models the display variants of a chat message as a closed set of immutable data classes.
 * Variants prefixed FromMe describe sent messages and carry an optional androidx Pair status
 * indicator. Variants prefixed FromOther describe received messages and carry the sender's name,
 * an avatar URL and avatar flags. Each subclass gets structural equality and copy() from being a
 * data class.
 */
package com.lanvovo.android.ui.compose.chat.models

import androidx.core.util.Pair

/**
 * Being sealed, every subclass lives in this module, so a when expression over it can be
 * exhaustive without an else branch; adding a variant makes such expressions stop compiling until
 * they handle it.
 */
sealed class MessageTypeModel {
    /**
     * messageLinks is a star-projected List, so element types are not checked here and readers
     * must cast elements themselves.
     */
    data class FromMe(
        val messageText: String?,
        val messageLinks: List<*>,
        val quoteContactName: String?,
        val sentMessagesStatusIndicator: Pair<*, *>?,
        val error: Boolean,
        val showRetryButton: Boolean
    ) : MessageTypeModel()

    /**
     * duration and samples are plain strings, and no range is enforced on progress.
     */
    data class FromMeAudio(
        val duration: String,
        val samples: String,
        val progress: Int,
        val isPlaying: Boolean,
        val sentMessagesStatusIndicator: Pair<*, *>?,
        val error: Boolean,
    ) : MessageTypeModel()

    data class FromMeRefAttachment(
        val fileType: String,
        val fileName: String,
        val sentMessagesStatusIndicator: Pair<*, *>?,
        val error: Boolean,
    ) : MessageTypeModel()

    /**
     * Both flags default to false, so callers may omit them.
     */
    data class FromMeMedia(
        val showDownload: Boolean = false,
        val isPendingMessage: Boolean = false,
        val sentMessagesStatusIndicator: Pair<*, *>?,
        val error: Boolean,
    ) : MessageTypeModel()

    /**
     * Unlike the other FromMe variants, it has no error flag.
     */
    data class FromMeDeleted(val sentMessagesStatusIndicator: Pair<*, *>?) : MessageTypeModel()

    data class FromMeCase(
        val caseTitle: String,
        val attachments: List<*>?,
        val createdBy: String,
        val sentMessagesStatusIndicator: Pair<*, *>?,
    ) : MessageTypeModel()

    data class FromOther(
        val messageText: String?,
        val messageLinks: List<*>,
        val contactName: String,
        val contactUrl: String,
        val blurAvatar: Boolean = false,
        val showName: Boolean = false,
        val quoteContactName: String?,
        val error: Boolean
    ) : MessageTypeModel()

    data class FromOtherRefAttachment(
        val contactName: String,
        val contactUrl: String,
        val blurAvatar: Boolean = false,
        val fileType: String,
        val fileName: String,
        val showName: Boolean = false,
        val error: Boolean,
    ) : MessageTypeModel()

    data class FromOtherAudio(
        val contactName: String,
        val contactUrl: String,
        val blurAvatar: Boolean = false,
        val showName: Boolean = false,
        val duration: String,
        val samples: String,
        val progress: Int,
        val isPlaying: Boolean,
        val isPendingMessage: Boolean = false,
        val error: Boolean,
    ) : MessageTypeModel()

    data class FromOtherMedia(
        val contactName: String,
        val contactUrl: String,
        val blurAvatar: Boolean = false,
        val showName: Boolean = false,
        val showDownload: Boolean = false,
        val isPendingMessage: Boolean = false,
        val error: Boolean,
    ) : MessageTypeModel()

    /**
     * Here blurAvatar and showName have no defaults, so every caller must pass them.
     */
    data class FromOtherDeleted(
        val contactName: String,
        val contactUrl: String,
        val blurAvatar: Boolean,
        val showName: Boolean
    ) : MessageTypeModel()

    data class FromOtherCase(
        val caseTitle: String,
        val attachments: List<*>?,
        val createdBy: String,
        val contactName: String,
        val contactUrl: String,
        val blurAvatar: Boolean,
        val showName: Boolean
    ) : MessageTypeModel()
}
