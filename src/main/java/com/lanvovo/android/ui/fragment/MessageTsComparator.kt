/*
 * Orders messages by ts, ascending. A null message sorts as ts 0L, so it comes before a message
 * with ts 5.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.data.model.Message

import kotlin.comparisons.compareValues

class MessageTsComparator : Comparator<Message?> {
    override fun compare(o1: Message?, o2: Message?) = compareValues(o1?.ts ?: 0L, o2?.ts ?: 0L)
}
