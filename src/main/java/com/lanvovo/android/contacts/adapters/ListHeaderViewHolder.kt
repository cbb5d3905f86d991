/*
 * Binds a section-title row by reading its item as a nullable String.
 */
package com.lanvovo.android.contacts.adapters

import androidx.fragment.app.Fragment
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.ui.util.BindableViewHolder

/**
 * A section title in a contact list; a null item (a paging placeholder) shows an empty title.
 */
class ListHeaderViewHolder(val fragment: Fragment, private val binding: RowListHeaderBinding) :
    BindableViewHolder<Any?>(binding.root) {
    override fun bindWith(item: Any?) {
        // A non-null item that is not a String throws a ClassCastException.
        binding.textView.text = item as String?
    }
}
