/*
 * Compares two tab lists for DiffUtil by plain equality, so a tab counts as the same item, and as
 * having the same contents, only when it equals the tab at the other position.
 */
package com.lanvovo.android.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanvovo.android.util.MainTab

class MainTabDiffUtilCallback(private val items: List<MainTab>, private val newItems: List<MainTab>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return items[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return items[oldItemPosition] == newItems[newItemPosition]
    }
}
