package com.lanvovo.android.cases.ui

import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionsEditable
import java.util.Comparator

/**
 * A [MentionSpan] comparator that orders MentionSpans by the position at which they start in [mentionsText].
 */
internal class MentionSpanComparator(private val mentionsText: MentionsEditable) : Comparator<MentionSpan> {

    override fun compare(span1: MentionSpan, span2: MentionSpan): Int {
        // Span starts are text offsets, so the difference stays small; a span not in the text
        // reports -1 and sorts first.
        return mentionsText.getSpanStart(span1) - mentionsText.getSpanStart(span2)
    }

}
