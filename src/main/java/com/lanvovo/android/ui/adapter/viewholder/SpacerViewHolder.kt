/*
 * Spacer rows hand all their binding to a SpacerRowHelper that wraps the row's root view.
 */
package com.lanvovo.android.ui.adapter.viewholder

import com.lanvovo.android.databinding.RowSpacerBinding
import com.lanvovo.android.ui.adapter.viewholder.util.SpacerRowHelper
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.Spacer

class SpacerViewHolder(val binding: RowSpacerBinding) : BindableViewHolder<Spacer>(binding.root) {
    /**
     * Built once for each holder and reused on every bind.
     */
    val rowHelper = SpacerRowHelper(binding.root)

    override fun bindWith(item: Spacer) {
        rowHelper.setupItemView(item)
    }
}
