/*
 * Shows TopicItem rows with check marks, letting ListAdapter work out the changes between
 * submitted lists. Every FilterTopicViewHolder it creates shares the same FilterTopicViewModel.
 * That view model both reports whether a topic is selected and receives taps. So the selection
 * state a row shows is read from the view model when the row is bound, not from the list.
 */
package com.lanvovo.android.cases.topicfilter.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import com.lanvovo.android.cases.topicfilter.ui.adapter.viewholder.FilterTopicViewHolder
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel
import com.lanvovo.android.databinding.RowTopicBinding

class FilterTopicAdapter(
    private val viewModel: FilterTopicViewModel
) : ListAdapter<TopicItem, FilterTopicViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: FilterTopicViewHolder, position: Int) {
        val specialismItem = getItem(position)
        holder.bindTo(specialismItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTopicViewHolder {
        return FilterTopicViewHolder(
            binding = RowTopicBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel = viewModel
        )
    }

    /**
     * Rows match by topicId and are rebound only when the old and new items are unequal under ==.
     * A selection change that leaves the items equal does not by itself rebind a row.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TopicItem>() {
        override fun areItemsTheSame(
            oldItem: TopicItem,
            newItem: TopicItem
        ): Boolean {
            return oldItem.topicId == newItem.topicId
        }

        override fun areContentsTheSame(
            oldItem: TopicItem,
            newItem: TopicItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
