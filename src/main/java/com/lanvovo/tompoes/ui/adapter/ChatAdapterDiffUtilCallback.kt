/*
 * Tells RecyclerView's DiffUtil how rows of an old and a new chat list match, so that changes are
 * dispatched as moves and updates.
 */
package com.lanvovo.tompoes.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanvovo.nucleus.android.model.Message

/** Messages are the same item when sender and message id match; other rows when they are equal. */
class ChatAdapterDiffUtilCallback(val oldItems: List<Any?>, val newItems: List<Any?>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // An edited message keeps its sender and id and so stays the same item, and
        // areContentsTheSame then decides whether it is rebound.
        return if (old is Message && new is Message) old.senderId == new.senderId && old.msgId == new.msgId else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
}
