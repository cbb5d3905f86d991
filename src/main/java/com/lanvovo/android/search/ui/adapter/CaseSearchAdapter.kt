/*
 * Shows case search results as three kinds of row: search matches, a query header and search
 * cards. Each item's type ordinal is its view type. onCreateViewHolder turns that ordinal into a
 * binding and a holder, and onBindViewHolder picks the bind call by holder class, casting the item
 * to fit. The shared callbacks, coroutine scope, media control and highlighting flag go from the
 * constructor into the holders. DiffCallback decides which rows are the same across list updates
 * and whether they need a rebind.
 */
package com.lanvovo.android.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.RowCaseSearchHeaderBinding
import com.lanvovo.android.databinding.RowSearchResultCardBinding
import com.lanvovo.android.databinding.RowSearchResultMessageCasesBinding
import com.lanvovo.android.search.data.model.CaseSearchCard
import com.lanvovo.android.search.data.model.CaseSearchItem
import com.lanvovo.android.search.data.model.CaseSearchType
import com.lanvovo.android.search.data.model.SearchResultItem
import com.lanvovo.android.search.ui.adapter.viewholder.CaseSearchCardViewHolder
import com.lanvovo.android.search.ui.adapter.viewholder.CaseSearchHeaderViewHolder
import com.lanvovo.android.search.ui.adapter.viewholder.CaseSearchResultItemViewHolder
import com.lanvovo.android.search.ui.adapter.viewholder.base.CaseSearchViewHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Defines an adapter for case search results: search matches, the search header and search cards.
 * Thumbnails are shown for the case header images.
 *
 * @param coroutineScope The coroutine scope passed to the search result view holders.
 * @param onCaseClick The method to be called whenever a [com.lanvovo.android.search.data.model.CaseSearchItem]
 * is clicked.
 * @param mediaControl The contextual [MediaControl], used to display media items (e.g.: media case header image).
 * @param onClear The method to be called whenever the clear button of the search header is clicked.
 */
class CaseSearchAdapter(
    private val coroutineScope: CoroutineScope,
    private val onClear: () -> Unit,
    private val onCaseClick: (String, Array<String>, String) -> Unit,
    private val mediaControl: MediaControl,
    private val highlightingEnabled: Boolean = true,
    private val onSearchCardClick: ((CaseSearchCard) -> Unit)? = null
) : ListAdapter<SearchResultItem, CaseSearchViewHolder>(DiffCallback) {
    /**
     * An item with a null type gets RecyclerView.NO_ID as an Int, which is -1. No ordinal is -1,
     * so onCreateViewHolder throws for such an item; a HEADER item maps to HEADER.ordinal and
     * takes the header branch.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.type?.ordinal ?: RecyclerView.NO_ID.toInt()

    /**
     * Each branch inflates with attachToRoot set to false because RecyclerView attaches the row
     * itself. An ordinal that matches none of the three types throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseSearchViewHolder = when {
        viewType == CaseSearchType.SEARCH_MATCH.ordinal -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RowSearchResultMessageCasesBinding.inflate(layoutInflater, parent, false)
            // highlightingEnabled is passed through unchanged and decides in the holder whether
            // query terms are trimmed to and coloured.
            CaseSearchResultItemViewHolder(coroutineScope, onCaseClick, binding, mediaControl, highlightingEnabled)
        }
        viewType == CaseSearchType.HEADER.ordinal -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RowCaseSearchHeaderBinding.inflate(layoutInflater, parent, false)
            CaseSearchHeaderViewHolder(onClear, binding)
        }
        viewType == CaseSearchType.SEARCH_CARD.ordinal -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = RowSearchResultCardBinding.inflate(layoutInflater, parent, false)
            // onSearchCardClick may be null, in which case taps on the card do nothing.
            CaseSearchCardViewHolder(binding, onSearchCardClick)
        }
        else -> throw IllegalStateException("Invalid view type: $viewType")
    }

    /**
     * The casts below depend on an item's type agreeing with its class. A SEARCH_MATCH item must
     * be a CaseSearchItem and a SEARCH_CARD item a CaseSearchCard, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: CaseSearchViewHolder, position: Int) {
        getItem(position).let { item ->
            when {
                holder is CaseSearchResultItemViewHolder -> {
                    holder.bindTo(item as CaseSearchItem)
                }
                holder is CaseSearchHeaderViewHolder -> {
                    // The header row needs only the query text, so no cast is made here.
                    holder.bindTo(item?.query)
                }
                holder is CaseSearchCardViewHolder -> {
                    holder.bindTo(item as CaseSearchCard)
                }
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<SearchResultItem>() {
        /**
         * This callback decides identity, so DiffUtil can move or keep a row instead of removing
         * and re-adding it.
         */
        override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return if (oldItem is CaseSearchItem) {
                // Two matches are the same row when both message id and timestamp are equal. If
                // both matches are null, null equals null and they count as the same.
                if (newItem is CaseSearchItem && oldItem.type == CaseSearchType.SEARCH_MATCH && newItem.type == CaseSearchType.SEARCH_MATCH) {
                    oldItem.match?.msgId == newItem.match?.msgId && oldItem.match?.ts == newItem.match?.ts
                } else if (oldItem.type == CaseSearchType.HEADER && newItem.type == CaseSearchType.HEADER) {
                    oldItem.query == newItem.query
                } else {
                    false
                }
            } else if (oldItem is CaseSearchCard && newItem is CaseSearchCard) {
                // Compare by title and deeplink
                oldItem.title == newItem.title && oldItem.deeplink == newItem.deeplink
            } else {
                // Items of different kinds, or kinds not handled above, are never treated as the
                // same row.
                false
            }
        }

        /**
         * Contents are compared by query alone. An item judged the same with an unchanged query is
         * not rebound, even if other fields such as match text differ.
         */
        override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return oldItem.query == newItem.query
        }
    }
}
