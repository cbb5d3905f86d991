/*
 * Binds a SectionHeader by setting its title and showing the info icon only when the header
 * carries a click listener.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.lanvovo.android.R
import com.lanvovo.android.model.SectionHeader
import com.lanvovo.android.ui.util.BindableViewHolder

class SectionHeaderViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
    override fun bindWith(data: Any?) {
        bindWith(data as SectionHeader)
    }

    private fun bindWith(header: SectionHeader) {
        // Both views are looked up on every bind and skipped if the layout lacks them, so layouts
        // without an info icon still bind.
        itemView.findViewById<TextView>(R.id.tv_section_header)?.text = header.title
        itemView.findViewById<View>(R.id.info_icon)?.apply {
            visibility = header.infoIconClickListener
                    ?.let { View.VISIBLE } ?: View.GONE
            setOnClickListener(header.infoIconClickListener)
        }
    }
}
