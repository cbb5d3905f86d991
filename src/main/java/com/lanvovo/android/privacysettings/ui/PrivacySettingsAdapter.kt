/*
 * Shows a list of FixedValue settings as switch rows and passes each toggle to the constructor's
 * callback. ListAdapter diffs each submitted list with FixedValueDataDiffCallback, which matches
 * rows by key and redraws a row when the two values are not equal. onCreateViewHolder inflates a
 * RowSettingsSwitchBinding, and onBindViewHolder passes the item to SettingsViewHolder.bindWith.
 */
package com.lanvovo.android.privacysettings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.databinding.RowSettingsSwitchBinding
import com.lanvovo.android.model.FixedValue
import com.lanvovo.android.ui.util.BindableViewHolder

class PrivacySettingsAdapter(val onSettingsClick: (item: FixedValue, checked: Boolean) -> Unit) :
    ListAdapter<FixedValue, BindableViewHolder<FixedValue>>(FixedValueDataDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<FixedValue> {
        val view = RowSettingsSwitchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<FixedValue>, position: Int) {
        val item = getItem(position)
        holder.bindWith(item)
    }

    inner class SettingsViewHolder(private val binding: RowSettingsSwitchBinding) : BindableViewHolder<FixedValue>(
        binding.root
    ) {
        override fun bindWith(item: FixedValue) {
            binding.switchbutton.text = item.value
            // The listener is cleared before isChecked is set, so restoring a recycled row's state
            // does not report a toggle for the item the row held before.
            binding.switchbutton.setOnCheckedChangeListener(null)
            binding.switchbutton.isChecked = item.isSelected
            binding.subtitle.text = item.subText
            // The lambda captures the item bound here, so a toggle reports that item with the new
            // checked state.
            binding.switchbutton.setOnCheckedChangeListener { _, isChecked ->
                onSettingsClick(item, isChecked)
            }
        }
    }

    object FixedValueDataDiffCallback : DiffUtil.ItemCallback<FixedValue>() {
        override fun areItemsTheSame(oldItem: FixedValue, newItem: FixedValue): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: FixedValue, newItem: FixedValue): Boolean {
            return oldItem == newItem
        }
    }
}
