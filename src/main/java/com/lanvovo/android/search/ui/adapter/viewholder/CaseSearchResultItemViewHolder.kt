/*
 * Binds one case search match into a row showing title, body text, case subtitle and a thumbnail.
 * The query is split into terms, which are optionally highlighted in each text view. A tap logs a
 * search-result analytics event and then calls onCaseClick with the case id, the terms and the
 * message id.
 */
package com.lanvovo.android.search.ui.adapter.viewholder

import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.cases.adapters.util.CaseHeaderThumbnailDisplayHelper
import com.lanvovo.android.cases.data.model.getSubTitle
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.RowSearchResultMessageCasesBinding
import com.lanvovo.android.search.data.model.CaseSearchItem
import com.lanvovo.android.search.ui.adapter.viewholder.base.CaseSearchViewHolder
import com.lanvovo.android.ui.util.highlightTerms
import com.lanvovo.android.ui.util.setPlainText
import com.lanvovo.android.util.MentionsUtils
import com.lanvovo.android.util.StringUtils
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

class CaseSearchResultItemViewHolder(
    private val coroutineScope: CoroutineScope,
    private val onCaseClick: (String, Array<String>, String) -> Unit,
    private val binding: RowSearchResultMessageCasesBinding,
    private val mediaControl: MediaControl,
    private val highlightingEnabled: Boolean
) : CaseSearchViewHolder(binding.root) {
    /**
     * The item and its match must be non-null or the !! throws NullPointerException. A missing
     * query is treated as an empty string.
     */
    fun bindTo(searchMatch: CaseSearchItem?) {
        val query = searchMatch?.query ?: ""
        val match = searchMatch!!.match!!
        // The same terms array feeds the highlighting below and is handed to onCaseClick on tap.
        val terms = StringUtils.extractTerms(query)

        val highlightColor = ContextCompat.getColor(binding.searchTitle.context, R.color.searchHighlight)
        val primaryTextColor = ContextCompat.getColor(binding.searchTitle.context, R.color.nightshift_600)

        // The title is passed through stripUntilMatches only when highlighting is on; otherwise
        // the raw caseTitle is shown.
        val title = if (highlightingEnabled) StringUtils.stripUntilMatches(match.caseTitle, 10, terms) else match.caseTitle
        // caseTitle must be non-null here, whichever branch produced it.
        binding.searchTitle.setPlainText(title!!, ' ')
        if (highlightingEnabled) binding.searchTitle.highlightTerms(terms, primaryTextColor, highlightColor)

        // Mentions are reduced to printable text first. Unlike the title, the body always goes
        // through stripUntilMatches, whatever the highlighting flag.
        val text = MentionsUtils.extractPrintableText(match.text).let { txt ->
            StringUtils.stripUntilMatches(txt, 15, terms)
        }
        binding.searchText.setPlainText(text!!, ' ')
        if (highlightingEnabled) binding.searchText.highlightTerms(terms, primaryTextColor, highlightColor)

        val subtitle = match.caseHeader.getSubTitle() ?: ""
        binding.searchSubtext.setPlainText(subtitle, ' ')
        // The subtitle highlight uses the body view's current text colour as its base, not
        // primaryTextColor.
        if (highlightingEnabled) binding.searchSubtext.highlightTerms(
            terms,
            binding.searchText.currentTextColor,
            highlightColor
        )

        // A new helper is built on every bind and given the scope, row view and media control to
        // set up the case header thumbnail.
        CaseHeaderThumbnailDisplayHelper(
            coroutineScope,
            itemView,
            mediaControl,
            48,
            48
        ).setupItemView(match.caseHeader)

        // The analytics event is logged before the click callback runs.
        binding.root.setOnClickListener {
            sendAnalytics()
            onCaseClick(match.caseId, terms, match.msgId)
        }
        // The content description exposes the case id, message id, title, text and sender.
        itemView.contentDescription = "SearchResult: caseId: ${match.caseId}, messageId: ${match.msgId}, " +
            "title: ${match.caseTitle}, text: ${match.text}, sender: ${match.senderName}"
    }

    /**
     * bindingAdapterPosition is 0-based, so the first row reports 1. A holder with no position,
     * which is -1, reports 0.
     */
    fun sendAnalytics() {
        val details = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.SEARCH_RESULT_TAP).apply {
            // position of item clicked (1-based)
            setIntParam((bindingAdapterPosition + 1).toLong())
            setStringParam("message")
            setAnalyticsContext("case")
        }
        details.logEvent(binding.root.context)
    }
}
