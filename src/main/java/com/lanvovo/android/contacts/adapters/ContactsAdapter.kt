/*
 * Shows a list of ItemData rows in a RecyclerView, picking one of three row layouts for each item
 * and passing the item's data payload to the matching view holder. getItemViewType sorts an item
 * by its itemId and the type of its data. onCreateViewHolder turns that ordinal back into a
 * holder, and onBindViewHolder calls bindWith with item.data. ItemDataDiffCallback decides which
 * rows change between submitted lists.
 */
package com.lanvovo.android.contacts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import com.lanvovo.android.databinding.RowContactBinding
import com.lanvovo.android.databinding.RowGetAccessInfoBinding
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback
import com.lanvovo.protocol.ContactsProto

open class ContactsAdapter(
    val fragment: Fragment
) : ListAdapter<ItemData, BindableViewHolder<Any>>(
    ItemDataDiffCallback
) {

    /**
     * The checks run in order. The itemId match wins even when data is a String. String or null
     * data gives a header, a Contact gives a contact row, and any other type throws.
     */
    override fun getItemViewType(position: Int) = getItem(position).let { item ->
        when {
            item?.itemId == "get_access_info_header" -> ViewType.GET_ACCESS_INFO_HEADER.ordinal
            item?.data is String || item?.data == null -> ViewType.HEADER.ordinal
            item?.data is ContactsProto.ContactList.Contact -> ViewType.CONTACT.ordinal
            else -> throw IllegalArgumentException("Unsupported View Type for $item")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<Any> =
        when (viewType) {
            ViewType.HEADER.ordinal -> ListHeaderViewHolder(
                fragment,
                RowListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ) as BindableViewHolder<Any>

            ViewType.GET_ACCESS_INFO_HEADER.ordinal -> GetAccessInfoHeaderViewHolder(
                fragment,
                RowGetAccessInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            // Contact rows go through an open factory, so a subclass may return a different
            // holder.
            ViewType.CONTACT.ordinal -> createContactRowViewHolder(parent)
            else -> throw IllegalArgumentException("Unsupported View Type $viewType")
        }

    open fun createContactRowViewHolder(parent: ViewGroup): BindableViewHolder<Any> =
        RowContactViewHolder(
            fragment,
            RowContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) as BindableViewHolder<Any>

    /**
     * The holder is cast to accept null because header items may carry null data.
     */
    override fun onBindViewHolder(holder: BindableViewHolder<Any>, position: Int) {
        getItem(position).also { item ->
            (holder as BindableViewHolder<Any?>).bindWith(item?.data)
        }
    }

    /**
     * The ordinals are the view-type ints. Both directions go through this enum, so reordering the
     * constants keeps them matched.
     */
    enum class ViewType {
        HEADER,
        CONTACT,
        GET_ACCESS_INFO_HEADER
    }
}
