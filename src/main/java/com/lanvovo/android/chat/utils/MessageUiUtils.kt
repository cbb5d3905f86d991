package com.lanvovo.android.chat.utils

import com.lanvovo.android.chat.data.model.Message

object MessageUiUtils {
    /**
     * A message can be quoted unless its status is one of the excluded ones
     * or it carries rich bubble data.
     */
    @JvmStatic
    fun isMessageQuotable(message: Message): Boolean {
        // Messages in any of these statuses cannot be quoted. The set is checked against
        // message.status as it stands.
        val unquotableStatuses = arrayOf(
            500,
            5,
            402,
            Message.STATUS_VIDEO_STARTED,
            200
        )

        return !unquotableStatuses.contains(message.status) && message.richBubbleData == null
    }
}
