/*
 * Binds a row by casting its data to a nullable String and showing it as the card's text; data of
 * any other type throws ClassCastException.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import com.lanvovo.android.databinding.RowWarningCardBinding
import com.lanvovo.android.ui.util.BindableViewHolder

/** Shows the row's item, a warning text, in a card. */
class WarningCardViewHolder(private val binding: RowWarningCardBinding) : BindableViewHolder<Any?>(binding.root) {
    override fun bindWith(data: Any?) {
        binding.text.text = data as String?
    }
}
