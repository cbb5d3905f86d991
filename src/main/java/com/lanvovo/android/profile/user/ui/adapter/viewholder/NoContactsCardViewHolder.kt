/*
 * Casts bound data to NoResultQueryItem and hands it to a NoResultQueryItemRowHelper. The helper
 * is built once per holder from the adapter's fragment, which must be non-null when the holder is
 * created.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import android.view.View
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.NoResultQueryItemRowHelper
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter
import com.lanvovo.android.ui.util.BindableViewHolder

class NoContactsCardViewHolder(adapter: TypedRecyclerViewAdapter, view: View) : BindableViewHolder<Any?>(view) {
  private val rowHelper: NoResultQueryItemRowHelper = NoResultQueryItemRowHelper(adapter.fragment!!, view)

  override fun bindWith(data: Any?) {
    bindWith(data as NoResultQueryItem)
  }

  private fun bindWith(itemData: NoResultQueryItem) {
    rowHelper.setupItemView(itemData)
  }
}
