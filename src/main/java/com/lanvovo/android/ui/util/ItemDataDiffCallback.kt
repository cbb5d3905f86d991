/*
 * Lets DiffUtil match rows by itemId and redraw a row only when ItemData's equals reports a
 * difference.
 */
package com.lanvovo.android.ui.util

import androidx.recyclerview.widget.DiffUtil
import com.lanvovo.android.model.ItemData

/** Rows are the same item when their ids match, and unchanged when all their data is equal. */
object ItemDataDiffCallback : DiffUtil.ItemCallback<ItemData>() {
    override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData) = oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData) = oldItem == newItem
}
