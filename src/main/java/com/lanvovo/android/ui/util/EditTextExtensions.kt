package com.lanvovo.android.ui.util

import android.text.Spanned

import androidx.core.text.BidiFormatter

import com.linkedin.android.spyglass.mentions.MentionSpan
import com.lanvovo.android.ui.util.mentions.MentionableContact

fun AppCompatMentionsEditText.prepareFinalTextWithMentions(): String? {
    var finalMessage = text?.toString() ?: return null

    // A non-Spanned or blank text also yields null, so a message of only spaces is never produced.
    if ((text as? Spanned)?.isBlank() != false) {
        return null
    }

    val textSpanned = text as? Spanned

    // We replace the existing mention spans with a "[@name]" placeholder string
    // Before, we reverse the spans list to avoid messing up with the indexes
    getMentionsInOrder().reversed().forEach { span ->
        val start: Int
        val end: Int
        if (span.mention is MentionableContact) {
            start = textSpanned?.getSpanStart(span) ?: -1
            end = textSpanned?.getSpanEnd(span) ?: -1

            // Spans with no position in the text report -1 and are skipped, leaving their text
            // unchanged.
            if (start != -1 && end != -1) {
                val beforeMention = finalMessage.substring(0, start)
                val afterMention = finalMessage.substring(end, finalMessage.length)
                // If the user belongs to a language with RTL config and mentions someone whose name is in
                // another language with LTR config, we can end up with a broken string.
                // Wrapping and unwrapping the name ensures that the string is always interpreted correctly.
                val bidiFormatter = BidiFormatter.getInstance()
                val mentionText = "[@${bidiFormatter.unicodeWrap((span.mention as MentionableContact).name)}]"
                finalMessage = "$beforeMention$mentionText$afterMention"
            }
        }
    }

    // Leading whitespace is removed from the final message
    val trimmedMessage = finalMessage.trimStart()

    return trimmedMessage
}

/**
 * Returns the mention spans sorted by start offset, so callers walking the list reversed edit from
 * the end of the text first.
 */
fun AppCompatMentionsEditText.getMentionsInOrder(): List<MentionSpan> {
    val mentions: MutableList<MentionSpan> = mentionsText.mentionSpans

    // We sort mentions based on their position in the text
    if (mentions.size > 1) {
        // Sorting is skipped for zero or one span, where order cannot change.
        mentions.sortBy { mentionsText.getSpanStart(it) }
    }

    return mentions
}
