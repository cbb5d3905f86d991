/*
 * Fills one row of the empty-result card. A non-null groupId selects the group header and text;
 * otherwise the search ones are used. The query is inserted into the body and set in bold. The
 * share button calls openQrCodeInfo on the fragment's activity with groupId and an analytics
 * label.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.android.util.openQrCodeInfo

class NoResultQueryItemRowHelper(
    private val fragment: Fragment,
    itemView: View
) : RowHelper(itemView) {

    fun setupItemView(itemData: NoResultQueryItem) {
        val subtext = itemView.findViewById<TextView>(R.id.subtext)
        val shareLinkButton = itemView.findViewById<View>(R.id.share_link_button)
        val groupId = itemData.groupId
        val titleTextView = itemView.findViewById<TextView>(R.id.title)!!
        titleTextView.setText(
            if (groupId != null) {
                R.string.no_contact_card_header_group
            } else {
                R.string.no_contact_card_header_search
            }
        )

        var simpleText: String
        var multilineText: String

        if (groupId != null) {
            multilineText = resources.getString(R.string.no_contact_card_text_group)
            // multilineText keeps the raw template with its %1$s placeholder and is used below
            // only to find where the query lands, while simpleText is the formatted copy that is
            // shown.
            simpleText = resources.getString(R.string.no_contact_card_text_group, itemData.query)
        } else {
            simpleText = resources.getString(R.string.no_contact_card_text_search, itemData.query)
            multilineText = resources.getString(R.string.no_contact_card_text_search)
        }

        // Bold the query at the position of its placeholder in the unformatted text
        val spannable: SpannableStringBuilder = SpannableStringBuilder(simpleText)
        // This relies on nothing before the placeholder changing length when formatted: for a
        // template "No results for %1$s" the index is 15, so the query "bob" is bolded from 15 to
        // 18.
        val boldStartIndex: Int = multilineText.indexOf("%1\$s", 0, false)
        if (boldStartIndex >= 0) {
            spannable.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                boldStartIndex,
                boldStartIndex + itemData.query!!.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        subtext!!.text = spannable
        // analyticsContext is used when set; otherwise the label depends only on whether
        // associationId is present.
        val content = itemData.analyticsContext
            ?: if (itemData.associationId != null)
                "organisation_no_contacts_card"
            else
                "directory_no_contacts_card"
        shareLinkButton!!.setOnClickListener {
            fragment.requireActivity().openQrCodeInfo(groupId, content)
        }
    }
}
