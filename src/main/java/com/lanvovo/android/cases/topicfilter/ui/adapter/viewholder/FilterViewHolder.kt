/*
 * Binds one filter chip. Group filters take their selected look from the item's own active flag,
 * and every other type asks the TopicFilterable by id. Selection drives the chip background, the
 * label color and, for groups, the dropdown tint. A tap normally calls updateFilter with the
 * filter's id, but a group with sub-filters instead passes its sub-filter list to the adapter's
 * onClick callback. Both tap paths give haptic feedback.
 */
package com.lanvovo.android.cases.topicfilter.ui.adapter.viewholder

import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.topicfilter.data.model.FilterItem
import com.lanvovo.android.cases.topicfilter.ui.util.TopicFilterable
import com.lanvovo.android.databinding.RowFilterBinding
import com.lanvovo.android.ui.util.hapticFeedback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.protocol.SpacesProto.CaseListFilter.FilterType

class FilterViewHolder(
    private val binding: RowFilterBinding,
    private val viewModel: TopicFilterable,
    private val onClick: (List<FilterItem>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(filterItem: FilterItem) {
        // A recycled view may still show the selector from a group row, so it is hidden first and
        // shown again only in the group branch below.
        binding.selector.hide()
        //apply color
        val isSelected = when (filterItem.filterType) {
            FilterType.FILTER_GROUP -> {
                filterItem.active
            }
            else -> {
                viewModel.isIdSelected(filterItem.filterId)
            }
        }
        if (isSelected) {
            binding.filterButton.background = ResourcesCompat.getDrawable(
                binding.filterButton.resources,
                R.drawable.ripple_filter_selected,
                null
            )
        } else {
            binding.filterButton.background = ResourcesCompat.getDrawable(
                binding.filterButton.resources,
                R.drawable.ripple_filter_unselected,
                null
            )
        }
        // This is the default tap handler. The group branch may replace it, because a view keeps
        // only one click listener.
        binding.filterButton.setOnClickListener {
            viewModel.updateFilter(filterItem.filterId)
            binding.filterButton.hapticFeedback()
        }
        // The position is read once, at bind time, so the text is not updated if the row moves
        // without being rebound.
        binding.filterButton.contentDescription =
            "Filter: ${filterItem.name} position: $bindingAdapterPosition" + (if (filterItem.active) " active" else "")

        binding.label.text = shortenLabel(filterItem.name)
        if (isSelected) {
            binding.label.setTextColor(
                binding.label.resources.getColor(
                    R.color.secondaryUI,
                    binding.root.context.theme
                )
            )
        } else {
            binding.label.setTextColor(
                binding.label.resources.getColor(
                    R.color.primaryText,
                    binding.root.context.theme
                )
            )
        }
        //Group View
        if (filterItem.filterType == FilterType.FILTER_GROUP) {
            if (filterItem.active) {
                // These are the names of the active sub-filters. For example, active sub-filters
                // named Cardio, Neuro and Skin give the label Cardio +2.
                val selectedTopicLabel = filterItem.subFilters?.filter { it.active }?.map { it.name }
                // An active group with no active sub-filters keeps its own name as the label.
                selectedTopicLabel?.firstOrNull()?.let {
                    val label: String = shortenLabel(it)
                    binding.label.text =
                        if (selectedTopicLabel.size > 1) "$label +${selectedTopicLabel.size - 1}" else "$label"
                }
            }
            binding.selector.show()
            // The dropdown arrow takes the same color as the label for the same selection state.
            binding.dropdown.apply {
                if (isSelected) {
                    imageTintList = ColorStateList
                        .valueOf(
                            ResourcesCompat.getColor(
                                binding.root.context.resources,
                                R.color.secondaryUI,
                                binding.root.context.theme
                            )
                        )
                } else {
                    imageTintList = ColorStateList
                        .valueOf(
                            ResourcesCompat.getColor(
                                binding.root.context.resources,
                                R.color.primaryText,
                                binding.root.context.theme
                            )
                        )
                }
            }
            // A group whose sub-filters are null or empty keeps the updateFilter handler set
            // above.
            val subFilter = filterItem.subFilters
            if (!subFilter.isNullOrEmpty()) {
                binding.filterButton.setOnClickListener {
                    onClick(subFilter)
                    itemView.hapticFeedback()
                }
            }
        }
    }

    /**
     * Text over 16 characters is cut to its first 14 plus three dots, 17 characters in all. A
     * 16-character name stays whole, while a 20-character one shows its first 14 characters and
     * the dots.
     */
    fun shortenLabel(text: String): String {
        return if (text.length > 16) {
            "${text.take(14)}..."
        } else {
            text
        }
    }


}
