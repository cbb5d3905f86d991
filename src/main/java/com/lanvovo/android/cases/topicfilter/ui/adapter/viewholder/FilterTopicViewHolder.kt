/*
 * Binds one topic row: it shows the name and asks the view model whether the topic is selected.
 * That answer picks the checked or unchecked square and feeds the accessibility text, while taps
 * anywhere on the row go to selectTopic.
 */
package com.lanvovo.android.cases.topicfilter.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel
import com.lanvovo.android.databinding.RowTopicBinding

class FilterTopicViewHolder(
    private val binding: RowTopicBinding,
    private val viewModel: FilterTopicViewModel
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(topicItem: TopicItem) {
        binding.specialism.text = topicItem.name
        val isSelected = viewModel.isTopicSelected(topicItem.topicId)
        binding.selectedCheckmark.contentDescription = "checkbox ${topicItem.name}, selected: ${isSelected}"
        // Both branches set an image because a recycled row still carries the image from the topic
        // it showed before.
        if (isSelected) {
            binding.selectedCheckmark.setImageResource(R.drawable.ic_checked_square)
        } else {
            binding.selectedCheckmark.setImageResource(R.drawable.ic_uncheck_square)
        }
        binding.root.setOnClickListener {
            viewModel.selectTopic(topicItem)
        }
    }
}
