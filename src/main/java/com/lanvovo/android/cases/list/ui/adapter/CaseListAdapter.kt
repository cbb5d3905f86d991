/*
 * Feeds paged ItemData into a case list with three row kinds, chosen by the type of each item's
 * data. A CaseHeader becomes a case row, a String becomes a header-text row, and anything else,
 * including a not-yet-loaded placeholder, becomes a spacer. Case rows get the owning fragment and
 * pass bookmark clicks on with the case and its position.
 */
package com.lanvovo.android.cases.list.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.list.ui.CaseListFragment
import com.lanvovo.android.cases.list.ui.adapter.viewholder.CaseListViewHolder
import com.lanvovo.android.cases.list.ui.adapter.viewholder.HeaderTextViewHolder
import com.lanvovo.android.databinding.RowSpacerBinding
import com.lanvovo.android.databinding.RowWallPostBinding
import com.lanvovo.android.databinding.RowWallPostHeaderTextBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.adapter.viewholder.SpacerViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.android.ui.util.Spacer

/** The pages of a case list: section header texts, the cases, and a spacer at the end. */
class CaseListAdapter(
    private val fragment: CaseListFragment,
    private val onBookmarkClick: (CaseHeader, Int) -> Unit,
) : PagingDataAdapter<ItemData, RecyclerView.ViewHolder>(ItemDataDiffCallback) {

    /** The loaded item at [position] without asking for more pages; null for placeholders. */
    fun getItemAtPosition(position: Int): ItemData? = if (position in 0 until itemCount) peek(position) else null

    /**
     * peek reads the item without telling the pager it was accessed, so choosing a view type never
     * triggers another page load.
     */
    override fun getItemViewType(position: Int) = when (peek(position)?.data) {
        is CaseHeader -> CASE
        is String -> HEADER
        else -> SPACER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only case rows need the fragment and the bookmark callback; the other two row kinds
            // are built from their binding alone.
            CASE -> CaseListViewHolder(RowWallPostBinding.inflate(inflater, parent, false), fragment, onBookmarkClick)
            HEADER -> HeaderTextViewHolder(RowWallPostHeaderTextBinding.inflate(inflater, parent, false))
            else -> SpacerViewHolder(RowSpacerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem, unlike peek, counts as an access and can start loading further pages. A
        // placeholder (null) leaves the recycled view as it was.
        val item = getItem(position) ?: return
        // Holders are matched by class here, so each one only has to be paired with its view-type
        // constant in onCreateViewHolder.
        when (holder) {
            is CaseListViewHolder -> holder.bindWith(item)
            is HeaderTextViewHolder -> holder.bindWith(item)
            is SpacerViewHolder -> holder.bindWith(item.data as? Spacer ?: Spacer(space = 0))
        }
    }

    /**
     * These are the view-type ids; they only need to be distinct.
     */
    private companion object {
        const val CASE = 0
        const val HEADER = 1
        const val SPACER = 2
    }
}
