/*
 * Binds a section header's title. When the header carries a deeplink, tapping the title hands that
 * link to the fragment and a pagination arrow is shown.
 */
package com.lanvovo.android.ui.adapter.viewholder

import android.view.View

import androidx.fragment.app.Fragment

import com.lanvovo.android.cases.data.model.ListItemHeader
import com.lanvovo.android.databinding.RowListItemHeaderBinding
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.handleDeepLink
import com.lanvovo.android.util.orNull

class RowListItemHeaderViewHolder(
    val fragment: Fragment,
    val binding: RowListItemHeaderBinding
) : BindableViewHolder<ListItemHeader>(binding.root) {

    override fun bindWith(item: ListItemHeader) {
        val deeplinkUrl = item.deeplink?.orNull()
        // Hidden first so a recycled holder does not keep the arrow from an earlier header.
        binding.iconPaginationArrow.hide()
        binding.tvSectionHeader.text = item.title
        // With no link this passes null, which clears any click handler left from a previous bind.
        binding.tvSectionHeader.setOnClickListener(deeplinkUrl?.let { url ->
            View.OnClickListener { fragment.handleDeepLink(url, item.contextualInfoProvider) }
        })
        // An empty but non-null link still makes the title clickable, while the arrow stays
        // hidden.
        if (deeplinkUrl?.isNotEmpty() == true) {
            binding.iconPaginationArrow.show()
        }
    }
}
