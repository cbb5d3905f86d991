/*
 * Binds a search card's title, subtitle and icon into a result-card row, and reports taps on the
 * row to an optional callback with the card that was bound.
 */
package com.lanvovo.android.search.ui.adapter.viewholder

import com.lanvovo.android.databinding.RowSearchResultCardBinding
import com.lanvovo.android.search.data.model.CaseSearchCard
import com.lanvovo.android.search.ui.adapter.viewholder.base.CaseSearchViewHolder
import com.lanvovo.android.ui.util.loadImage

class CaseSearchCardViewHolder(
    private val binding: RowSearchResultCardBinding,
    private val onSearchCardClick: ((CaseSearchCard) -> Unit)?
) : CaseSearchViewHolder(binding.root) {

    fun bindTo(searchCard: CaseSearchCard?) {
        // A null card leaves the row exactly as last bound, which for a recycled view means the
        // previous card's content and click listener. A non-null card replaces the listener, so a
        // tap reports the card from this bind.
        searchCard?.let { card ->
            // Set content
            binding.tvMedicineName.text = card.title
            binding.tvLearnMore.text = card.subtitle

            // Load icon image
            binding.imgMedicine.loadImage(card.iconUrl)

            // Set click listener
            binding.root.setOnClickListener { onSearchCardClick?.invoke(card) }
        }
    }
}
