/*
 * Displays an item's data payload as text, casting it to String and writing it into the bound
 * row's text view.
 */
package com.lanvovo.android.cases.list.ui.adapter.viewholder

import com.lanvovo.android.databinding.RowWallPostHeaderTextBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.BindableViewHolder

class HeaderTextViewHolder(val binding: RowWallPostHeaderTextBinding) : BindableViewHolder<ItemData>(binding.root) {
    override fun bindWith(item: ItemData) {
        // The data must be a non-null String; any other payload makes this cast throw during
        // binding.
        binding.textView.text = item.data as String
    }
}
