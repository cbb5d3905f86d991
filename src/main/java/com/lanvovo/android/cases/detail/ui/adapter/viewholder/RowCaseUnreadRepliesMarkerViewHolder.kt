/*
 * Holds the marker row that separates unread replies; bindWith ignores its Long value, so the row
 * shows only its fixed layout.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import com.lanvovo.android.databinding.RowCaseUnreadRepliesMarkerBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class RowCaseUnreadRepliesMarkerViewHolder(
        private val fragment: Fragment,
        private val binding: RowCaseUnreadRepliesMarkerBinding
        ) : BindableViewHolder<Long>(binding.root) {

    override fun bindWith(value: Long) {
    }

}
