/*
 * Builds the text of a conversation row: a preview of the last message, the rule for when the
 * sender's name goes before it, and a short date label for its time. hasPrependSenderName gives
 * the flag that getLastMessage takes, and neither method changes the Conversation it reads.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

import android.content.Context
import android.text.format.DateUtils

import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.util.DateExtensions
import com.lanvovo.android.util.formatTimestamp
import com.lanvovo.android.util.MentionsUtils

class ConversationContentHelperImpl {
    fun getLastMessage(
        conversation: Conversation,
        prependSenderName: Boolean,
        contactControl: ContactControl
    ): String {
        val textResult = if (prependSenderName) {
            // A null displayText is treated as empty, so the result is just the name and " : "
            // rather than an error.
            conversation.displayText.let { MentionsUtils.extractPrintableText(it ?: "") }
                .let {
                    // The name is wrapped on its own, and the joined line is wrapped again at the
                    // return.
                    ConversationRowHelper.formatter.unicodeWrap(
                        contactControl.getContactDisplayName(
                            conversation.senderId
                        )
                    ) + " : " + it
                }
        } else {
            MentionsUtils.extractPrintableText(conversation.displayText ?: "")
        }
        return ConversationRowHelper.formatter.unicodeWrap(textResult)
    }

    fun hasPrependSenderName(
        conversation: Conversation,
        userId: Long,
        showSender: Boolean
    ): Boolean =
        conversation.run {
            // The name is skipped when senderId is -1, when the user sent the message, when status
            // is 200, or when showSender is false.
            senderId != -1L && userId != senderId && status != 200 && showSender
        }

    fun getTimestampContent(timestamp: Long, context: Context): String? =
        if (timestamp > 0L) {
            // The narrowest match is tested first. A time from this morning gives "09:15", while
            // one from three days ago in the same week gives the weekday name. Zero or negative
            // timestamps give null.
            when {
                DateUtils.isToday(timestamp) -> formatTimestamp(timestamp, "HH:mm")
                DateExtensions.isYesterday(timestamp) -> context.resources.getString(R.string.yesterday)
                DateExtensions.isThisWeek(timestamp) ->
                    DateExtensions.getWeekDayAsText(context.resources, timestamp)
                else -> formatTimestamp(timestamp, "dd/MM/yyyy")
            }
        } else
            null
}
