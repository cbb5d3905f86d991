/*
 * Adjusts how Markwon turns parsed Markdown into spans. Heading and list styling is removed, and
 * links become tinted clickable spans only when autoLink is set. Bold and italic text use bundled
 * font files, and single line breaks in the source start a new line. getTypefaceSpan chooses a
 * span class by API level so the same Typeface works on every supported version.
 */
package com.lanvovo.android.util.markdown.plugins

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import com.brisatra.core.flow.views.uiComponents.misc.CustomTypefaceSpan
import com.lanvovo.android.R
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LinkSpan
import org.commonmark.node.BulletList
import org.commonmark.node.Emphasis
import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.OrderedList
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis

internal class LanvovoTextPlugin(val context: Context, private val autoLink: Boolean) :
    AbstractMarkwonPlugin() {

    @SuppressLint("ResourceType")
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        super.configureSpansFactory(builder)

        // Passing null clears the factory for these node types, so their text still renders but
        // without the default heading sizes or list bullet and number spans.
        builder.setFactory(Heading::class.java, null)
        builder.setFactory(BulletList::class.java, null)
        builder.setFactory(OrderedList::class.java, null)
        // With autoLink off, links get no span and show as plain text. With it on, the text is
        // tinted with textLink, and LinkSpan opens LINK_DESTINATION, which require reads from the
        // render props and throws if it is absent.
        builder.setFactory(
            Link::class.java,
            if (autoLink) SpanFactory { configuration, renderProps ->
                arrayOf(
                    ForegroundColorSpan(context.getColor(R.color.textLink)),
                    LinkSpan(
                        configuration.theme(),
                        CoreProps.LINK_DESTINATION.require(renderProps),
                        configuration.linkResolver()
                    )
                )
            } else null
        )
        // The font resource is loaded inside the factory, so ResourcesCompat.getFont runs again
        // for every bold node rendered. The same holds for the italic factory below.
        builder.setFactory(
            StrongEmphasis::class.java,
            SpanFactory { configuration, renderProps ->
                arrayOf(
                    Typeface.create(
                        ResourcesCompat.getFont(context, R.font.tt_norms_bold),
                        Typeface.BOLD
                    )!!.getTypefaceSpan()
                )
            }
        )
        builder.setFactory(Emphasis::class.java, SpanFactory { configuration, renderProps ->
            arrayOf(
                Typeface.create(
                    ResourcesCompat.getFont(context, R.font.tt_norms_pro_italic),
                    Typeface.ITALIC
                )!!.getTypefaceSpan()
            )
        })
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        super.configureVisitor(builder)

        // By default a single newline inside a paragraph renders as a space; forcing a new line
        // keeps the source's line breaks visible.
        builder.on(SoftLineBreak::class.java, object : MarkwonVisitor.NodeVisitor<SoftLineBreak> {
            override fun visit(visitor: MarkwonVisitor, node: SoftLineBreak) {
                visitor.forceNewLine()
            }
        })
    }
}

/**
 * On API 28 and up the platform TypefaceSpan accepts a Typeface directly; on older versions
 * CustomTypefaceSpan carries it instead.
 */
fun Typeface.getTypefaceSpan(): MetricAffectingSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    typefaceSpanCompatV28(this)
} else {
    CustomTypefaceSpan(this)
}

/**
 * Kept in its own annotated function so the Typeface constructor of TypefaceSpan is only reached
 * behind the version check in getTypefaceSpan.
 */
@RequiresApi(Build.VERSION_CODES.P)
private fun typefaceSpanCompatV28(typeface: Typeface): TypefaceSpan {
    return TypefaceSpan(typeface)
}
