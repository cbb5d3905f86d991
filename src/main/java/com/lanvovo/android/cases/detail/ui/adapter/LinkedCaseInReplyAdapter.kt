/*
 * Lists the CaseHeader entries linked from a reply, diffed by case id. A row either shows the
 * case's title, description and thumbnail, with a click that passes the case id to onCaseClick,
 * or, when the header's caseId is empty, hides that container and shows a deleted label instead.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.cases.adapters.util.CaseHeaderThumbnailDisplayHelper
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.RowLinkedCaseInReplyBinding
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import kotlinx.coroutines.CoroutineScope

class LinkedCaseInReplyAdapter(
    private val coroutineScope: CoroutineScope,
    private val mediaControl: MediaControl,
    private val onCaseClick: (caseId: String) -> Unit

) : ListAdapter<CaseHeader, LinkedCaseInReplyAdapter.LinkedCaseInReplyViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedCaseInReplyViewHolder {
        return LinkedCaseInReplyViewHolder(
            RowLinkedCaseInReplyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LinkedCaseInReplyViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    /**
     * This is an inner class so bindTo can reach the adapter's coroutine scope, media control and
     * click callback.
     */
    inner class LinkedCaseInReplyViewHolder(
        val binding: RowLinkedCaseInReplyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: CaseHeader) {
            // An empty caseId is shown as deleted. Both branches set the container and the deleted
            // label, because a recycled holder may still show the other state.
            if (item.caseId.isNotEmpty()) {
                // setup data
                binding.tvLinkedCaseTitle.text = item.title
                binding.tvLinkedCaseDescription.text = item.description

                // A new helper is built on every bind with a size of 48 by 48, then fills this
                // row's thumbnail from the header.
                CaseHeaderThumbnailDisplayHelper(
                    coroutineScope,
                    itemView,
                    mediaControl,
                    48, 48
                ).setupItemView(item)

                // setup view visibilities
                binding.linkedCaseContainer.show()
                // The listener captures this bind's item, so rebinding a recycled holder replaces
                // it with the new case id.
                binding.linkedCaseContainer.setOnClickListener {
                    onCaseClick(item.caseId)
                }
                binding.tvLinkedCaseDeleted.hide()

            } else {
                binding.tvLinkedCaseDeleted.show()
                binding.linkedCaseContainer.hide()
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CaseHeader>() {
        override fun areItemsTheSame(oldItem: CaseHeader, newItem: CaseHeader) =
            oldItem.caseId == newItem.caseId

        override fun areContentsTheSame(oldItem: CaseHeader, newItem: CaseHeader) =
            oldItem == newItem
    }
}
