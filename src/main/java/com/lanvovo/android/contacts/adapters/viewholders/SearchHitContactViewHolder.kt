/*
 * Binds a contact search hit into a contact row, paired with the provider that supplies analytics
 * context and modal definitions. Each bind builds a new SearchHitRowHelper, which sets up the row
 * and returns the click action. The start-chat button then reuses that action and shows the hit's
 * tag text.
 */
package com.lanvovo.android.contacts.adapters.viewholders

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lanvovo.android.databinding.RowContactBoxBinding
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.ui.adapter.viewholder.util.SearchHitRowHelper
import com.lanvovo.android.search.ui.util.ContextualInfoProvider
import com.lanvovo.android.ui.util.BindableViewHolder

class SearchHitContactViewHolder(
    private val fragment: Fragment,
    private val binding: RowContactBoxBinding,
    private val onOpenChat: (FragmentActivity, contactId: Long, extras: Bundle?, analyticsContext: String?, finishAfterOpening: Boolean) -> Unit
) : BindableViewHolder<Pair<ContextualInfoProvider, SearchHit>>(binding.root) {

    override fun bindWith(item: Pair<ContextualInfoProvider, SearchHit>) {
        val (provider, hit) = item
        // The avatar size is set to 23 by 96 inside apply, so it is in place before setupItemView
        // runs.
        val rowHelper = SearchHitRowHelper(fragment, itemView, provider, onOpenChat).apply {
            avatarSize = Pair(23, 96)
        }
        val onClickItem = rowHelper.setupItemView(hit, bindingAdapterPosition)

        binding.startChatButton.apply {
            text = hit.tag.text
            // Appending the position makes each button's description distinct; for example, tag
            // "Chat" at position 2 gives "Chat 2".
            contentDescription = "${hit.tag.text} $bindingAdapterPosition"
            setOnClickListener(onClickItem)
        }
    }

}
