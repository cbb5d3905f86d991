/*
 * Binds the header row above a case's replies to a fixed string resource.
 */
package com.lanvovo.android.cases.adapters.viewholders

import androidx.fragment.app.Fragment
import com.lanvovo.android.R
import com.lanvovo.android.databinding.RowCaseRepliesHeaderBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class RowCaseRepliesHeaderViewHolder(
    private val fragment: Fragment,
    private val binding: RowCaseRepliesHeaderBinding,
) : BindableViewHolder<String>(binding.root) {

    /**
     * The passed data is ignored; the header text always comes from the resource.
     */
    override fun bindWith(data: String) {
        binding.textView.text = fragment.resources.getString(R.string.chat_wall_replies_header)
    }
}
