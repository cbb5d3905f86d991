/*
 * Shows a list of FilterItem rows in a RecyclerView, with ListAdapter working out the changes
 * between submitted lists on a background thread through DiffCallback. Every FilterViewHolder it
 * creates shares the one TopicFilterable and click callback given to the adapter. Binding just
 * hands the item at a position to its holder.
 */
package com.lanvovo.android.cases.topicfilter.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.cases.topicfilter.data.model.FilterItem
import com.lanvovo.android.cases.topicfilter.ui.adapter.viewholder.FilterViewHolder
import com.lanvovo.android.cases.topicfilter.ui.util.TopicFilterable
import com.lanvovo.android.databinding.RowFilterBinding

class FilterListAdapter(
    private val viewModel: TopicFilterable,
    private val onClick: (List<FilterItem>) -> Unit
) : ListAdapter<FilterItem, FilterViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            RowFilterBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel,
            onClick
        )
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filterItem = getItem(position)
        holder.bindTo(filterItem)
    }

    /**
     * Rows match by filterId. A matched row is rebound only when the old and new items are unequal
     * under ==.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<FilterItem>() {
        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
            return oldItem.filterId == newItem.filterId
        }

        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
            return oldItem == newItem
        }
    }
}
