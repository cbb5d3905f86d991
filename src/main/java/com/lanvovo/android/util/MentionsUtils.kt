/*
 * Holds regexes for contact mentions such as "[@Ann Lee]" and case mentions such as "#42". It also
 * provides a case-insensitive word-prefix match for mention search and strips brackets so mentions
 * display as plain text. The private constructor leaves only the companion members usable.
 */
package com.lanvovo.android.util

import java.util.Locale
import java.util.StringTokenizer
import java.util.regex.Pattern

class MentionsUtils private constructor() {

    companion object {
        /**
         * This matches "[@" followed by one or more characters other than "]" and then a closing
         * "]".
         */
        val CONTACT_MENTION_REGEX = "\\[@[^]]+]".toRegex()
        val CASE_MENTION_REGEX = "(#\\d+)".toRegex()
        /**
         * These are java.util.regex copies of the same patterns, exposed as plain static fields
         * for Java callers.
         */
        @JvmField
        val MENTIONS_PATTERN: Pattern = Pattern.compile(CONTACT_MENTION_REGEX.pattern)
        @JvmField
        val CASE_MENTIONS_PATTERN: Pattern = Pattern.compile(CASE_MENTION_REGEX.pattern)

        /**
         * The name is split on whitespace, and it matches if any word starts with the lowercased
         * keywords. Example: name "Ann Lee" and keywords "le" gives "lee", which starts with "le",
         * so the result is true.
         */
        fun isMentionMatch(name: String, keywords: String): Boolean {
            val tokenizer = StringTokenizer(name.lowercase(Locale.getDefault()))
            while (tokenizer.hasMoreTokens()) {
                if (tokenizer.nextToken().startsWith(keywords.lowercase(Locale.getDefault()))) {
                    return true
                }
            }
            return false

        }

        @JvmStatic
        fun extractPrintableText(text: CharSequence): String {
            var printableText = text.toString()

            val matchResults = CONTACT_MENTION_REGEX.findAll(text)
            for (result in matchResults) {
                var printableChunk = result.value.replace("[", "")
                printableChunk = printableChunk.replace("]", "")

                printableText = printableText.replace(result.value, printableChunk)
            }

            return printableText

        }
    }

}
