/*
 * Shows CaseSearchMatch rows in a RecyclerView, diffed by case id. Each holder gets the shared
 * coroutine scope, the media control and a click callback that passes only the clicked match's
 * caseId to onCaseClick. Binding hands the item at the position to the holder.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.cases.data.model.CaseSearchMatch
import com.lanvovo.android.cases.detail.ui.adapter.viewholder.CaseLinkViewHolder
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.RowLinkedCaseBinding
import kotlinx.coroutines.CoroutineScope

class CaseLinksAdapter(
    private val coroutineScope: CoroutineScope,
    private val onCaseClick: (caseId: String) -> Unit,
    private val mediaControl: MediaControl
) : ListAdapter<CaseSearchMatch, CaseLinkViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseLinkViewHolder {
        return CaseLinkViewHolder(
            coroutineScope,
            RowLinkedCaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            { onCaseClick(it.caseId) },
            mediaControl
        )
    }

    override fun onBindViewHolder(holder: CaseLinkViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * Rows with the same caseId count as one item, so a changed match updates in place. Contents
     * are compared with equals, so any differing field causes a rebind.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CaseSearchMatch>() {
        override fun areItemsTheSame(oldItem: CaseSearchMatch, newItem: CaseSearchMatch) =
            oldItem.caseId == newItem.caseId

        override fun areContentsTheSame(oldItem: CaseSearchMatch, newItem: CaseSearchMatch) =
            oldItem == newItem
    }
}
