package com.lanvovo.android.ui.util

import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.MentionsInfo
import com.lanvovo.android.data.model.Style
import com.lanvovo.android.util.StringUtils
import com.lanvovo.android.util.asParseColor
import com.lanvovo.android.util.markdown.MarkdownUtils
import com.lanvovo.android.util.markdown.plugins.MentionsPlugin

import io.noties.markwon.Markwon

/**
 * Renders content as plain text; when keepCharacter is given, every newline and carriage return is
 * replaced by it first, so "a\r\nb" with ' ' becomes "a  b".
 */
fun TextView.setPlainText(content: String, keepCharacter: Char? = null): TextView = apply {
    // Line breaks are swapped for the given character before rendering
    val text = keepCharacter?.run {
        // Both characters are replaced separately, so a CRLF pair yields two keep characters, not
        // one.
        content.replace('\n', this).replace('\r', this)
    } ?: content
    this.text = MarkdownUtils.getContentAsPlainText(context, text)
}

/**
 * Sets the content on a TextView using markdown style.
 * @param content The content to set, which can be a string a spanned
 * @param enableLinks: Whether to enable links on the text
 */
fun TextView.setRichText(
    content: CharSequence,
    enableLinks: Boolean = true,
    info: MentionsInfo? = null
): TextView {
    // Mentions are rewritten before parsing only when info is present; otherwise the original
    // content goes to Markwon unchanged.
    val mentionsPreparedContent = info?.let { with(MentionsPlugin) { it.prepareMentionsForMarkdownText(content) } } ?: content
    val markwon = MarkdownUtils.createMarkdownParser(context, enableLinks, info)
    return setRichText(
        this,
        mentionsPreparedContent,
        markwon
    )
}

/**
 * Sets a specific markdown on a TextView
 * @param view The TextView used to display the markdown
 * @param sequence The content to display on the TextView
 * @param markwon Markwon instance configured with specific plugins to parse the sequence
 */
fun setRichText(view: TextView, sequence: CharSequence, markwon: Markwon): TextView {
    // Spans on the input are dropped by toString(), so a Spanned argument is parsed from its plain
    // characters only.
    markwon.setMarkdown(view, sequence.toString())
    return view
}

/**
 * Replaces each URLSpan whose url satisfies an interceptor with one that calls that interceptor's
 * handler, returning true if any span was replaced. Text that is not a SpannableString is left
 * alone and yields false.
 */
fun TextView.interceptLink(links: Array<TextViewLinkInterceptor>): Boolean {
    var intercepted = false
    if(text is SpannableString) {
        val spannable = text as SpannableString
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
            val spanStart = spannable.getSpanStart(it)
            val spanEnd = spannable.getSpanEnd(it)
            val url = it.url
            // Every matching interceptor replaces the span in turn, so when several match, the
            // last one in the array handles the click.
            links.forEach { linkMatches ->
                if(linkMatches.matcher.invoke(url)) {
                    spannable.removeSpan(it)
                    spannable.setSpan(object : URLSpan(url) {
                        override fun onClick(widget: View) {
                            linkMatches.onClickHandler.invoke(widget, url)
                        }
                    }, spanStart, spanEnd, 0)
                    intercepted = true
                }
            }
        }
    }
    return intercepted
}

/**
 * An empty terms array leaves the text untouched; otherwise the text is replaced by a highlighted
 * copy.
 */
fun TextView.highlightTerms(terms: Array<String>, textColor: Int = ContextCompat.getColor(context, R.color.nightshift_600), highlightColor: Int = ContextCompat.getColor(context, R.color.searchHighlight)): TextView {
    if(terms.isNotEmpty()) {
        text = StringUtils.highlightTermsRounded(text,highlightColor, textColor, terms)
    }
    return this
}

fun TextView.applyTextColor(style: Style) {
    // An empty colour string keeps the current text colour.
    if (style.textColour.isNotEmpty()) {
        setTextColor(style.textColour.asParseColor())
    }
}
