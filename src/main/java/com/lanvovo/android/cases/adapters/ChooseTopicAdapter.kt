/*
 * Lists topics to choose from, with a check icon on each row showing whether that topic is
 * selected. Submitted lists are diffed by topic id and by TopicDetails equality. Every
 * TopicViewHolder gets the same selectMultiple flag and view model. Taps go straight to
 * viewModel.selectTopic and the adapter never changes the selection itself, so a row's icon only
 * changes when the row is bound again with an item whose selected flag differs.
 */
package com.lanvovo.android.cases.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.TopicDetails
import com.lanvovo.android.cases.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.databinding.RowTopicBinding

class ChooseTopicAdapter(val selectMultiple: Boolean, val viewModel: ChooseTopicViewModel): ListAdapter<TopicDetails, ChooseTopicAdapter.TopicViewHolder>(
        DiffCallback
) {
    /**
     * Items match by topic id, while contents use TopicDetails equality, so that equals decides
     * which changes redraw a row.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TopicDetails>() {
        override fun areItemsTheSame(oldItem: TopicDetails, newItem: TopicDetails): Boolean {
            return oldItem.topicId == newItem.topicId
        }
        override fun areContentsTheSame(oldItem: TopicDetails, newItem: TopicDetails): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TopicViewHolder(RowTopicBinding.inflate(inflater, parent, false), selectMultiple, viewModel)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class TopicViewHolder(val binding: RowTopicBinding, val selectMultiple: Boolean, val viewModel: ChooseTopicViewModel): RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: TopicDetails) {
            binding.apply {
                specialism.text = item.name
                // selectMultiple picks the icon style, square icons for multiple choice and the
                // other pair otherwise, and selected picks checked or unchecked, giving four
                // possible icons.
                if (item.selected) {
                    if (selectMultiple) {
                        selectedCheckmark.setImageResource(R.drawable.ic_checked_square)
                    } else {
                        selectedCheckmark.setImageResource(R.drawable.ic_check_circle_selected)
                    }
                } else {
                    if (selectMultiple) {
                        selectedCheckmark.setImageResource(R.drawable.ic_uncheck_square)
                    } else {
                        selectedCheckmark.setImageResource(R.drawable.ic_check_uncheck)
                    }
                }

                // Replaced on each bind, so a click always reports the item the row currently
                // shows.
                root.setOnClickListener {
                    viewModel.selectTopic(item)
                }
            }
        }
    }
}
