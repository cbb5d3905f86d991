/*
 * Shows a paged list of ItemData as plain header rows, one access-info header row and contact
 * rows. getItemViewType turns each item into a ViewType ordinal, checking the item id first and
 * then the class of its data. onCreateViewHolder maps that ordinal back to a holder built on a
 * freshly inflated binding. onBindViewHolder passes the raw data to the holder. The fragment is
 * handed to every holder it creates.
 */
package com.lanvovo.android.cases.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import com.lanvovo.android.contacts.adapters.GetAccessInfoHeaderViewHolder
import com.lanvovo.android.contacts.adapters.ListHeaderViewHolder
import com.lanvovo.android.databinding.RowGetAccessInfoBinding
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.databinding.RowSearchResultContactBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.protocol.nano.ContactsProto

class NetworkAdapter(private val fragment: Fragment) :
  PagingDataAdapter<ItemData, BindableViewHolder<Any?>>(ItemDataDiffCallback) {

  enum class ViewType {
    HEADER,
    CONTACT,
    GET_ACCESS_INFO_HEADER
  }

  /**
   * getItem can return null for a paging placeholder, so the holder may be bound with null data.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onBindViewHolder(holder: BindableViewHolder<Any?>, position: Int) {
    holder.bindWith(getItem(position)?.data)
  }

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)

    // The id check runs before the data check, so this row gets its own layout whatever its data
    // holds; otherwise String or null data would fall through to HEADER.
    if (item?.itemId == "get_access_info_header") return ViewType.GET_ACCESS_INFO_HEADER.ordinal

    // A null item and null data both land on HEADER. Any data other than String or a Contact
    // throws, so a new item kind needs a branch here and in onCreateViewHolder.
    return when (item?.data) {
      is String,
      null -> ViewType.HEADER.ordinal
      is ContactsProto.ContactList.Contact -> ViewType.CONTACT.ordinal
      else -> throw IllegalArgumentException("Unsupported View Type for $item")
    }
  }

  /**
   * The int it receives is an ordinal from getItemViewType, so both methods must keep using the
   * same enum ordering.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Any?> {
    return when (viewType) {
      ViewType.HEADER.ordinal -> ListHeaderViewHolder(
        fragment,
        RowListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
      ViewType.GET_ACCESS_INFO_HEADER.ordinal ->
        GetAccessInfoHeaderViewHolder(
          fragment,
          RowGetAccessInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
      ViewType.CONTACT.ordinal -> createContactRowViewHolder(parent)
      else -> throw IllegalArgumentException("Unsupported View Type $viewType")
    } as BindableViewHolder<Any?>
  }

  /**
   * Contact rows are built only here, and their holder type is fixed to
   * NetworkRowContactViewHolder.
   */
  fun createContactRowViewHolder(parent: ViewGroup): BindableViewHolder<Any?> {
    return NetworkRowContactViewHolder(
      fragment,
      RowSearchResultContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) as BindableViewHolder<Any?>
  }
}
