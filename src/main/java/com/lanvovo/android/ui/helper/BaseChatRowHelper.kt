/*
 * Formats a message's timestamp as a short locale time followed by a non-breaking space.
 */
package com.lanvovo.android.ui.helper

import com.lanvovo.android.chat.data.model.Message
import java.text.DateFormat
import java.util.Date

class BaseChatRowHelper {
    val timestampFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    fun getStringDate(message: Message): String {
        return timestampFormat.format(Date(message.ts)) + "\u00A0"
    }
}
