/*
 * Binds a no-results card through NoResultQueryItemRowHelper, but takes the fragment and a view
 * binding directly, so it needs no adapter. Each bind casts the data to NoResultQueryItem and
 * passes it to the helper.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import com.lanvovo.android.databinding.CardNoContactSearchResultsBinding
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.NoResultQueryItemRowHelper
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.ui.util.BindableViewHolder

class NoContactsResultCardViewHolder(fragment: Fragment, binding: CardNoContactSearchResultsBinding) : BindableViewHolder<Any?>(binding.root) {
  private val rowHelper: NoResultQueryItemRowHelper = NoResultQueryItemRowHelper(fragment, binding.root)

  override fun bindWith(data: Any?) {
    bindWith(data as NoResultQueryItem)
  }

  private fun bindWith(itemData: NoResultQueryItem) {
    rowHelper.setupItemView(itemData)
  }
}
