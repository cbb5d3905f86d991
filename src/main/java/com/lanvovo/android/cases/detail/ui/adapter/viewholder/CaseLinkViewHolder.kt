/*
 * Binds one linked-case search match to a row by filling the title and matched text, loading the
 * case header thumbnail through a helper run on the given coroutine scope, and wiring the remove
 * icon to the click callback.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.lanvovo.android.cases.adapters.util.CaseHeaderThumbnailDisplayHelper
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseSearchMatch
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.RowLinkedCaseBinding

import kotlinx.coroutines.CoroutineScope

class CaseLinkViewHolder(
    private val coroutineScope: CoroutineScope,
    private val binding: RowLinkedCaseBinding,
    private val onCaseClick: (CaseHeader) -> Unit,
    private val mediaControl: MediaControl
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: CaseSearchMatch) {
        binding.apply {
            searchTitle.text = item.caseTitle
            searchText.text = item.text
            val caseHeader = item.caseHeader
            // A new helper is built on every bind for this row's itemView, with 48 passed for both
            // numeric arguments.
            CaseHeaderThumbnailDisplayHelper(
                coroutineScope,
                itemView,
                mediaControl,
                48,
                48
            ).setupItemView(caseHeader)
            // Each bind replaces the listener, so a recycled row reports only the header of the
            // item it currently shows.
            imgRemoveLinkedCase.setOnClickListener {
                onCaseClick(item.caseHeader)
            }
        }
    }
}
