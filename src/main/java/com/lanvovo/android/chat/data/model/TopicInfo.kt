/*
 * Parcelable topic reference keyed by contact and topic id, with message id, timestamp and flags
 * defaulting to zero.
 */
package com.lanvovo.android.chat.data.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicInfo(val contactId: Long, val topicId: Int, val msgId: Int = 0, val ts: Long = 0, val msgFlags: Int = 0) : Parcelable {

    /**
     * Skipped when parceling and rebuilt from msgFlags, so it is true only when the flags exactly
     * equal one of the two header values.
     */
    @IgnoredOnParcel
    val isTopicHeader: Boolean = msgFlags == Message.MSG_FLAGS_TOPIC_HEADER || msgFlags == Message.MSG_FLAGS_PLACEHOLDER_TOPIC_HEADER

    constructor(contactId: Long, topicId: Int) : this(contactId, topicId, 0, 0L, 0)
}
