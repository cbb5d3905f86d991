/*
 * Shows the replies header label in a list row: the bound string is ignored, and the text always
 * comes from the chat_wall_replies_header resource.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.databinding.RowCaseRepliesHeaderBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class RowCaseRepliesHeaderViewHolder(
    private val fragment: Fragment,
    val binding: RowCaseRepliesHeaderBinding
) : BindableViewHolder<String>(binding.root) {

    override fun bindWith(data: String) {
        binding.textView.text = fragment.resources.getString(R.string.chat_wall_replies_header)
    }
}
