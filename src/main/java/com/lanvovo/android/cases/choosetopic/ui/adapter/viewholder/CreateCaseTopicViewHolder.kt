/*
 * Binds one topic row with its name and a selection mark, and sends taps to the view model with
 * the topic id. The mark's shape depends on whether the view model allows multiple selection. The
 * row works like the share-target row but has no avatar.
 */
package com.lanvovo.android.cases.choosetopic.ui.adapter.viewholder

import com.lanvovo.android.R
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.cases.data.model.CreateCaseTopic
import com.lanvovo.android.databinding.RowTopicBinding
import com.lanvovo.android.ui.util.SelectableBindableViewHolder

class CreateCaseTopicViewHolder(val binding: RowTopicBinding, val viewModel: ChooseTopicViewModel) :
    SelectableBindableViewHolder<CreateCaseTopic>(binding.root) {
    override fun bindWith(item: CreateCaseTopic, selected: Boolean) {
        binding.run {
            specialism.text = item.name
            val canSelectMultiple = viewModel.canSelectMultiple()

            // Checked or unchecked follows selected, and square or circle follows
            // canSelectMultiple, so the four cases map to four icons.
            if (selected) {
                if (canSelectMultiple) {
                    selectedCheckmark.setImageResource(R.drawable.ic_checked_square)
                } else {
                    selectedCheckmark.setImageResource(R.drawable.ic_checkbox_circle_dark)
                }
            } else {
                if (canSelectMultiple) {
                    selectedCheckmark.setImageResource(R.drawable.ic_uncheck_square)
                } else {
                    selectedCheckmark.setImageResource(R.drawable.ic_checkbox_circle_uncheck)
                }
            }
            selectedCheckmark.contentDescription = "index: $bindingAdapterPosition, selected: $selected"
            itemView.contentDescription = "index: $bindingAdapterPosition, item: ${item.name}, selected: $selected"
            // Topic rows call the same selectTarget method that share rows call with contact ids,
            // here passing the topic id.
            root.setOnClickListener {
                viewModel.selectTarget(item.topicId)
            }
        }
    }
}
