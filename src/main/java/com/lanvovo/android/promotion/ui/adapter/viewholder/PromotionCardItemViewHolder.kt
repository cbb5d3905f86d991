/*
 * Binds one promotion card row, passing the fragment, dark-mode flag and vertical margins through
 * to the shared setupPromotionRow binding.
 */
package com.lanvovo.android.promotion.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import com.lanvovo.android.databinding.RowPromotionCardBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.promotion.data.model.Promotion
import com.lanvovo.android.ui.adapter.viewholder.setupPromotionRow
import com.lanvovo.android.ui.util.BindableViewHolder

class PromotionCardItemViewHolder(
    val fragment: Fragment,
    val binding: RowPromotionCardBinding,
    val isDarkModeOn: Boolean,
    val marginTopInDp: Int = 8,
    val marginBottomInDp: Int = 8
)
    : BindableViewHolder<Any>(binding.root) {
    override fun bindWith(item: Any) {
        // Accepts an ItemData wrapping a Promotion or a bare Promotion; any other item throws
        // ClassCastException.
        val data: Promotion = if (item is ItemData) item.data as Promotion else item as Promotion
        binding.setupPromotionRow(fragment, data, isDarkModeOn, marginTopInDp, marginBottomInDp)
    }
}
