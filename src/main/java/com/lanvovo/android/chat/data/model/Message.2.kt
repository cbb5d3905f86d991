package com.lanvovo.android.chat.data.model

import com.lanvovo.android.chat.data.mapper.convertTo

// Status 402 is a call event, whose extra data is the call info payload
fun Message.getExtraData() =
    when (status) {
        // The when result is nullable: a missing payload yields null rather than an empty array.
        402 -> callInfoPayload?.convertTo()?.toByteArray()
        else -> richBubbleData?.convertTo()?.toByteArray()
    }

fun Message.getConversationMediaType() = when {
    isTopicHeader() -> Conversation.MediaType.CASE
    else -> attachmentFiles?.firstOrNull()?.type?.toMediaType()
}

/**
 * False when the message is null, has no reactions, or the user did not react with this emoji.
 */
fun Message?.containsUserEmoji(emoji: String, userId: Long) = this?.reactions?.filter { it.contactsIds.contains(userId) }?.map { it.emoji }?.contains(emoji) ?: false
