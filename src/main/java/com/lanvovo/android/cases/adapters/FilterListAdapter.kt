/*
 * Shows FilterItem rows as toggle buttons backed by a shared CaseListViewModel. For most filters,
 * whether a row is selected comes from viewModel.selectedIds, and tapping it calls updateFilter.
 * Type 2 rows instead use their own active flag, show a dropdown selector, and summarise their
 * active sub-filters in the label. When a type 2 row has sub-filters, its tap opens the topic
 * chooser with them rather than toggling. DiffCallback matches rows by filterId and rebinds a row
 * whenever FilterItem's equals reports a difference.
 */
package com.lanvovo.android.cases.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.FilterItem
import com.lanvovo.android.cases.ui.CaseListFragmentDirections
import com.lanvovo.android.cases.ui.viewmodel.CaseListViewModel
import com.lanvovo.android.databinding.RowFilterBinding
import com.lanvovo.android.protocol.util.toTopicDetails
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.vibrate

class FilterListAdapter(
    private val viewModel: CaseListViewModel
) : ListAdapter<FilterItem, FilterListAdapter.FilterViewHolder>(DiffCallback) {

    /**
     * Rows count as the same item when filterId matches, so a changed name or active flag rebinds
     * the row in place instead of removing and re-adding it.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<FilterItem>() {
        override fun areItemsTheSame(
            oldItem: FilterItem,
            newItem: FilterItem
        ): Boolean = oldItem.filterId == newItem.filterId
        override fun areContentsTheSame(
            oldItem: FilterItem,
            newItem: FilterItem
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder {
        val binding =
            RowFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same view model, so selection state and click handling all go
        // through one shared instance.
        return FilterViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class FilterViewHolder(
        private val binding: RowFilterBinding,
        val viewModel: CaseListViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: FilterItem) {
            val selector = binding.selector
            // Holders are recycled, so the selector is hidden first and only type 2 rows show it
            // again below; otherwise a reused type 2 row would keep a stray selector.
            selector.hide()

            // Type 2 filters keep their own active state and open a sub-filter dropdown
            val selected = if (item.filterType != 2) {
                // A null selectedIds value, before anything has been emitted, counts as
                // unselected.
                viewModel.selectedIds.value?.contains(item.filterId) ?: false
            } else {
                item.active
            }

            val filterButton = binding.filterButton
            filterButton.background = if (selected) ResourcesCompat.getDrawable(
                filterButton.resources,
                R.drawable.ripple_filter_selected,
                null
            )
            else ResourcesCompat.getDrawable(
                filterButton.resources,
                R.drawable.ripple_filter_unselected,
                null
            )

            // This listener is set on every bind, and for type 2 rows with sub-filters it is
            // replaced further down, so those rows navigate instead of calling updateFilter.
            filterButton.setOnClickListener {
                viewModel.updateFilter(item.filterId)
                vibrate(it.context)
            }
            filterButton.contentDescription = "Filter: ${item.name} position: $bindingAdapterPosition${if (item.active) " active" else ""}"

            val label = binding.label
            val name = item.name.shortenLabel()
            label.text = name

            // Text colour follows the chosen background: white on the selected drawable,
            // primary_text on the unselected one.
            if (selected) {
                label.setTextColor(label.resources.getColor(R.color.white))
            } else {
                label.setTextColor(label.resources.getColor(R.color.primary_text))
            }

            if (item.filterType == 2) {

                if (selected) {
                    // A selected type 2 filter with no active sub-filter keeps its own name. With
                    // three active sub-filters named "Cardiology", "A" and "B" the label reads
                    // "Cardiology +2".
                    item.subFilters?.takeIf { subs -> subs.any { it.active } }?.let { subs ->
                        val subFilter = subs.filter { it.active }
                        // The label shows the first active sub-filter in list order, shortened the
                        // same way as the filter's own name.
                        val visibleName = subFilter.first().name.shortenLabel()
                        label.text = if (subFilter.size > 1) "$visibleName +${subFilter.size - 1}" else visibleName
                    }
                }
                selector.show()
                binding.dropdown.apply {
                    // MULTIPLY tints the dropdown icon white on a selected row and nightshift
                    // otherwise, matching the label colour switch above.
                    if (selected) setColorFilter(
                        ContextCompat.getColor(context, R.color.white),
                        PorterDuff.Mode.MULTIPLY
                    )
                    else setColorFilter(
                        ContextCompat.getColor(context, R.color.nightshift),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                // A null or empty sub-filter list leaves the updateFilter click from earlier in
                // place.
                item.subFilters?.let { subs ->
                    if (subs.isNotEmpty()) {
                        binding.filterButton.setOnClickListener {
                            // The sub-filters captured at bind time are converted only when the
                            // button is tapped, so this row's later changes arrive through a
                            // rebind.
                            val subFilters = subs.map(FilterItem::toTopicDetails).toTypedArray()
                            itemView.findNavController()
                                    .navigate(
                                            CaseListFragmentDirections.chooseTopic(
                                                    true,
                                                    subFilters
                                            )
                                    )
                            vibrate(itemView.context)
                        }
                    }
                }
            }
        }

        /**
         * A 20-character name becomes its first 14 characters plus "...", 17 characters in total;
         * names of 16 characters or fewer are returned unchanged.
         */
        fun String.shortenLabel(): String {
            return if (length > 16) "${take(14)}..." else this
        }
    }
}
