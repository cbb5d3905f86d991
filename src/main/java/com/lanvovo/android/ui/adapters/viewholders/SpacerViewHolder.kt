/*
 * Binds spacer rows. A SpacerRowHelper is built once per holder over the row's root view, and it
 * applies each bound Spacer to that view.
 */
package com.lanvovo.android.ui.adapters.viewholders

import androidx.fragment.app.Fragment
import com.lanvovo.android.databinding.RowSpacerBinding
import com.lanvovo.android.ui.adapter.viewholder.util.SpacerRowHelper
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.Spacer

class SpacerViewHolder(fragment: Fragment, val binding: RowSpacerBinding) :
    BindableViewHolder<Spacer>(binding.root) {

    val rowHelper = SpacerRowHelper(binding.root)

    override fun bindWith(data: Spacer) {
        rowHelper.setupItemView(data)
    }
}
