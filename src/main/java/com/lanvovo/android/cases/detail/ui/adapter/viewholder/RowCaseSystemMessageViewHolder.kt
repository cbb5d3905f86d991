/*
 * Displays a case system message by setting the row's message text to the message's text, with no
 * sender, timestamp or reaction handling.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.databinding.RowSystemMessageBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class RowCaseSystemMessageViewHolder(
    private val fragment: Fragment,
    val binding: RowSystemMessageBinding
) : BindableViewHolder<CaseMessage>(binding.root) {

    override fun bindWith(data: CaseMessage) {
        binding.messageText.text = data.text
    }
}
