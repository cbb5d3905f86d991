/*
 * Renders contact and case mentions inside Markwon text. prepareMentionsForMarkdownText first
 * rewrites raw text so that contact mentions are delimited by § and case mentions by ¦. The plugin
 * from createMentionsPlugin then turns §-delimited text into clickable spans and ¦-delimited text
 * into typeface spans. Both steps need the same MentionsInfo, because the plugin pairs the n-th §
 * span with the n-th entry of mentions.
 */
package com.lanvovo.android.util.markdown.plugins

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.Navigation

import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.MentionsInfo
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentDirections
import com.lanvovo.android.ui.util.hostingActivity
import com.lanvovo.android.util.MentionsUtils
import com.lanvovo.android.util.markdown.MarkdownUtils
import com.lanvovo.android.util.openContactProfile
import com.lanvovo.android.util.lanvovoUserId

import io.noties.markwon.simple.ext.SimpleExtPlugin

class MentionsPlugin {
    companion object {
        fun createMentionsPlugin(context: Context, mentionsInfo: MentionsInfo): SimpleExtPlugin {
            // This counter is shared by every span the plugin creates and is never reset. Each
            // text therefore needs a fresh plugin, and it may hold no more § spans than mentions
            // has entries.
            var mentionResolveIdx = 0
            return SimpleExtPlugin.create { plugin ->
                if (mentionsInfo.mentions.isNotEmpty()) {
                    plugin.addExtension(1, '§') { _, _ ->
                        val contactId = mentionsInfo.mentions[mentionResolveIdx++].toLong()

                        object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = context.getColor(R.color.primaryText)
                                ds.isFakeBoldText = true
                                ds.isUnderlineText = false
                            }

                            override fun onClick(widget: View) {
                                // A contact id that matches a specialism section opens the case
                                // access overview for that section. Any other id falls back to the
                                // contact profile.
                                mentionsInfo.specialismMentions.firstOrNull { it.sectionId == contactId }?.let { access ->
                                    val action = CaseDetailFragmentDirections.openCaseAccessOverview(
                                        sectionId = contactId,
                                        caseId = null,
                                        caseAuthorId = context.lanvovoUserId,
                                        caseAccessSection = access
                                    )
                                    Navigation.findNavController(widget).navigate(action)
                                } ?: run {
                                    // No access info? Go to the profile as a fallback
                                    widget.hostingActivity?.let {
                                        // Nothing happens when the view has no hosting activity.
                                        it.openContactProfile(contactId, null, "mention")
                                    }
                                }
                            }
                        }
                    }
                }

                if (mentionsInfo.caseMentions.isNotEmpty()) {
                    plugin.addExtension(1, '¦') { _, _ ->
                        val font = ResourcesCompat.getFont(context, R.font.tt_norms_medium)
                        // If the font cannot be loaded and getFont returns null, Typeface.create
                        // falls back to the default family.
                        val typeface = Typeface.create(font, Typeface.NORMAL)

                        typeface.getTypefaceSpan()
                    }
                }

            }
        }

        /**
         * Marks mentions for the plugin and returns the rewritten text. It compares mentions by
         * value, not position, so a mention that appears both inside and outside a link is left
         * unmarked everywhere.
         */
        fun MentionsInfo.prepareMentionsForMarkdownText(richText: CharSequence): String {
            // go through the raw rich text and check if mentions (or mention-like text) is part of a markdown
            // link. If a mention is part of a link then ignore it so to not break the link (not replace special chars)
            var md = richText.toString()

            val existingLinkMentionValues = LinkedHashSet<String>()
            MarkdownUtils.LINK_REGEX.findAll(richText).forEach { linkMatch ->
                val contactMentionsInside = MentionsUtils.CONTACT_MENTION_REGEX.findAll(linkMatch.value)
                contactMentionsInside.forEach { mention ->
                    existingLinkMentionValues += mention.value
                }
            }

            MentionsUtils.CONTACT_MENTION_REGEX.findAll(richText).forEach { mentionMatch ->
                val isMentionInsideLink = existingLinkMentionValues.contains(mentionMatch.value)
                if (!isMentionInsideLink) {
                    // Replace the [ and ] around the mention with the special char § which the plugin checks for.
                    val markedMentionValue = mentionMatch.value.replace("[", "§").replace("]", "§")
                    // Once the first occurrence is rewritten, the bracketed form no longer exists,
                    // so later matches with the same value change nothing.
                    md = md.replace(mentionMatch.value, markedMentionValue)
                }
            }

            // Put ¦ characters around case mentions so the markdown plugin can process them
            if (caseMentions.isNotEmpty()) {
                // Case mentions are searched in the already rewritten text. distinctBy is needed
                // because replace rewrites every occurrence: without it, a value appearing twice
                // would be wrapped twice, as "¦¦v¦¦".
                MentionsUtils.CASE_MENTION_REGEX.findAll(md).distinctBy { it.value }.forEach { mentionMatch ->
                    val markedMentionValue = "¦${mentionMatch.value}¦"
                    md = md.replace(mentionMatch.value, markedMentionValue)
                }

            }

            return md
        }
    }
}
