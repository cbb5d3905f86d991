/*
 * Colors one message row by selection state: the row gets the tertiary color if the selected list
 * holds this message, and the secondary color otherwise.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import androidx.core.content.ContextCompat
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.ui.util.BindableViewHolder

internal class SelectionHighlighter(
    private val item: CaseMessage,
    private val holder: BindableViewHolder<Any?>,
    private val adapter: CaseDetailAdapter
) :
    (ArrayList<CaseMessage>?) -> Unit {
    override fun invoke(list: ArrayList<CaseMessage>?) {
        // A null list leaves the background as it was. contains uses equals, so an equal copy of
        // the message also counts as selected.
        list?.let { caseMessagesSelectedList ->
            var color = R.color.secondaryUI
            if (caseMessagesSelectedList.contains(item)) {
                color = R.color.tertiaryUI
            }
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    adapter.fragment.requireContext(),
                    color
                )
            )
        }
    }
}
