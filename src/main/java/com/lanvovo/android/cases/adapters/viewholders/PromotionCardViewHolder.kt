/*
 * Binds a promotion card row by handing the section's promotion, the fragment and the dark-mode
 * flag to the shared setupPromotionRow binding extension.
 */
package com.lanvovo.android.cases.adapters.viewholders

import androidx.fragment.app.Fragment
import com.lanvovo.android.cases.data.model.SpacesSection
import com.lanvovo.android.databinding.RowPromotionCardBinding
import com.lanvovo.android.ui.adapter.viewholder.setupPromotionRow
import com.lanvovo.android.ui.util.BindableViewHolder

class PromotionCardViewHolder(val fragment: Fragment, val binding: RowPromotionCardBinding, val isDarkModeOn: Boolean) :
    BindableViewHolder<Any?>(binding.root) {

    /**
     * The adapter must pass a SpacesSection here; any other value, null included, makes the cast
     * throw.
     */
    override fun bindWith(data: Any?) = bindWith(data as SpacesSection)

    fun bindWith(item: SpacesSection) {
        binding.setupPromotionRow(fragment, item.promotion, isDarkModeOn)
    }

}
