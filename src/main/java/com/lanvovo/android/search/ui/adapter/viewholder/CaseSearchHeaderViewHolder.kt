/*
 * Shows the current query as a header row whose clear button calls the onClear callback.
 */
package com.lanvovo.android.search.ui.adapter.viewholder

import com.lanvovo.android.databinding.RowCaseSearchHeaderBinding
import com.lanvovo.android.search.ui.adapter.viewholder.base.CaseSearchViewHolder

class CaseSearchHeaderViewHolder(
    private val onClear: () -> Unit,
    private val binding: RowCaseSearchHeaderBinding
) : CaseSearchViewHolder(binding.root) {
    /**
     * A null query shows empty text but yields the content description "Header: null" through the
     * string template. The listener is set again on every bind.
     */
    fun bindTo(query: String?) {
        binding.searchHeaderTitle.text = query
        binding.searchHeaderClear.setOnClickListener {
            onClear()
        }
        itemView.contentDescription = "Header: $query"
    }
}
