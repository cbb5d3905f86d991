/*
 * Shows UnavailabilityOption rows in a RecyclerView, each with a title and a checkmark that is
 * visible only when the option is checked, and reports taps to the callback passed to the
 * constructor. ListAdapter diffs each submitted list in the background with DiffCallback. The
 * callback goes from the adapter into every view holder built in onCreateViewHolder, and then into
 * a click listener that is set again on each bind.
 */
package com.lanvovo.android.unavailability.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.databinding.RowSettingsCheckedItemBinding
import com.lanvovo.android.unavailability.data.model.UnavailabilityOption

class UnavailabilityOptionsAdapter(private val onUnavailabilityOptionClick: (UnavailabilityOption) -> Unit) :
    ListAdapter<UnavailabilityOption, UnavailabilityOptionsAdapter.UnavailabilityViewHolder>(DiffCallback) {

    /**
     * Rows are matched by label. When only the checked flag changes for the same label, the row is
     * rebound in place rather than removed and inserted again.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<UnavailabilityOption>() {
        override fun areItemsTheSame(oldItem: UnavailabilityOption, newItem: UnavailabilityOption) = oldItem.label == newItem.label

        /**
         * Uses the model's equals, so any difference it compares triggers onBindViewHolder for
         * that row.
         */
        override fun areContentsTheSame(oldItem: UnavailabilityOption, newItem: UnavailabilityOption) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: UnavailabilityViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnavailabilityViewHolder {
        val binding = RowSettingsCheckedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnavailabilityViewHolder(binding, onUnavailabilityOptionClick)
    }

    inner class UnavailabilityViewHolder(val binding: RowSettingsCheckedItemBinding, private val onUnavailabilityOptionClick: (UnavailabilityOption) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: UnavailabilityOption) {
            binding.selectedCheckmark.isVisible = item.checked
            // Font and color are set on every bind, so a recycled row always ends up with this
            // styling.
            binding.title.typeface = ResourcesCompat.getFont(itemView.context, R.font.tt_norms_medium)
            binding.title.setTextColor(itemView.context.resources.getColor(R.color.primaryText, itemView.context.theme))
            binding.title.text = item.label
            // The listener is replaced on every bind, so a recycled view reports the item it now
            // shows, not the item it was first created for.
            itemView.setOnClickListener { onUnavailabilityOptionClick(item) }
        }
    }
}
