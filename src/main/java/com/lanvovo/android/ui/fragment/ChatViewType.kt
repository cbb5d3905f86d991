/*
 * Integer ids for the kinds of chat rows: own messages, others' messages, system rows, then list
 * helpers such as header, typing, date and unread marker.
 */
package com.lanvovo.android.ui.fragment

/** The kinds of rows of a chat, numbered in this order. */
object ChatViewType {
    /**
     * The values run from 0 to 23 with no gaps or repeats, so they can index an array of size 24.
     */
    const val ME = 0
    const val ME_MEDIA = 1
    const val ME_AUDIO = 2
    const val ME_TOPIC = 3
    const val ME_REF_ATTACHMENT = 4
    const val ME_ERROR = 5
    const val OTHER = 6
    const val OTHER_MEDIA = 7
    const val OTHER_AUDIO = 8
    const val OTHER_TOPIC = 9
    const val OTHER_REF_ATTACHMENT = 10
    const val OTHER_ERROR = 11
    const val SYSTEM = 12
    const val SYSTEM_MEDIA = 13
    const val STATUS_CALL = 14
    const val HEADER = 15
    const val TYPING = 16
    const val DATE = 17
    const val UNREAD_MARKER = 18
    const val CASE = 19
    const val ME_DELETED = 20
    const val OTHER_DELETED = 21
    const val RICH_BUBBLE_BOT_CTA_BUBBLE = 22
    const val RICH_BUBBLE_FEEDBACK_BOT_BUBBLE = 23
}
