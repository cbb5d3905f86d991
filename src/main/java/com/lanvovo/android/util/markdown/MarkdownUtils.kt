/*
 * Builds Markwon parsers from a shared default plugin set and turns markdown into plain printable
 * text. Link handling comes from one flag. Mention support is appended only when mention data is
 * given. Plain-text conversion parses with non-clickable defaults and then strips mention markup
 * through MentionsUtils.
 */
package com.lanvovo.android.util.markdown

import android.content.Context

import com.lanvovo.android.cases.data.model.MentionsInfo
import com.lanvovo.android.util.MentionsUtils
import com.lanvovo.android.util.markdown.plugins.MentionsPlugin
import com.lanvovo.android.util.markdown.plugins.LanvovoTextPlugin

import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin

object MarkdownUtils {

    /**
     * Matches a one- or two-digit number at a word start, then ". " and the text up to the next ",
     * N." item.
     */
    private val ORDERED_LIST_REGEX = Regex("(?<!\\S)\\d{1,2}\\.\\s((?:(?!,\\s\\d{1,2}\\.),?[^,]*)+)")
    val LINK_REGEX = Regex("\\[([^\\[]+)\\](\\(.*\\))")

    fun getContentAsPlainText(context: Context, text: String): String {
        // create a parser suitable for label message
        val parser = createMarkdownParser(context, getDefaultPluginsSet(context, false).toList())
        val trimmedText = text.trim()

        // The markers put non-digit characters at the start of the line, so the parser no longer
        // sees a list item and leaves the numbering as written.
        val md = if (startsWithOrderedList(trimmedText)) {
            // Text starting with an ordered list is wrapped in marker characters before parsing;
            // the markers are stripped from the parsed result afterwards
            val initialMarkdown = parser.toMarkdown(wrapContentBoundaries(trimmedText, removeInvisibleChars = false))
            // Only whole "⁞⁞" pairs are removed, so a lone ⁞ already in the text survives.
            wrapContentBoundaries(initialMarkdown, removeInvisibleChars = true)
        } else {
            parser.toMarkdown(trimmedText)
        }
        return MentionsUtils.extractPrintableText(md)
    }

    fun startsWithOrderedList(markdown: String): Boolean {
        // True only when the first match starts at index 0: "1. eggs, 2. milk" gives true, and
        // "buy 1. eggs" gives false because its match starts at 4. For "100. x", index 0 fails
        // because "10" is not followed by a dot. Index 1 fails the lookbehind, so the result is
        // false.
        return ORDERED_LIST_REGEX.find(markdown)?.range?.first == 0
    }

    private fun wrapContentBoundaries(sequence: CharSequence, removeInvisibleChars: Boolean = false): String {
        return if (removeInvisibleChars) {
            Regex.fromLiteral("⁞⁞").replace(sequence, "")
        } else {
            "⁞⁞${sequence.trim()}⁞⁞"
        }
    }

    fun createMarkdownParser(context: Context, alwaysClickableLink: Boolean, mentionsInfo: MentionsInfo?): Markwon {
        val plugins = ArrayList<MarkwonPlugin>()
        plugins.addAll(getDefaultPluginsSet(context, alwaysClickableLink))
        // The mentions plugin is added after the defaults, so the registration order is preserved.
        if (mentionsInfo != null) {
            plugins.add(MentionsPlugin.createMentionsPlugin(context, mentionsInfo))
        }
        return createMarkdownParser(context, plugins)
    }

    private fun createMarkdownParser(context: Context, plugins: List<MarkwonPlugin>): Markwon {
        val builder = Markwon.builder(context)
        builder.usePlugins(plugins)
        return builder.build()
    }

    private fun getDefaultPluginsSet(context: Context, alwaysClickableLinks: Boolean): Set<MarkwonPlugin> {
        // A LinkedHashSet keeps plugins in insertion order for usePlugins.
        val plugins = LinkedHashSet<MarkwonPlugin>()
        // Clickable mode adds automatic link detection and a link movement method. Otherwise a
        // no-op movement method leaves taps unhandled.
        if (alwaysClickableLinks) {
            plugins.add(LinkifyPlugin.create())
            plugins.add(MovementMethodPlugin.link())
        } else {
            plugins.add(MovementMethodPlugin.none())
        }

        plugins.add(StrikethroughPlugin.create())
        plugins.add(LanvovoTextPlugin(context, alwaysClickableLinks))

        return plugins
    }

}
