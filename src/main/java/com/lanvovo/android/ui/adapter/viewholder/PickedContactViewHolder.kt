/*
 * Contact rows for the picker's list of chosen contacts. Tapping a row's avatar removes that
 * contact through the ContactsPickerFragment that owns the adapter.
 */
package com.lanvovo.android.ui.adapter.viewholder

import android.view.View

import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter
import com.lanvovo.android.ui.adapter.viewholder.base.BaseContactViewHolder
import com.lanvovo.android.ui.adapter.viewholder.util.OldContactRowHelper
import com.lanvovo.android.ui.fragment.ContactsPickerFragment
import com.lanvovo.protocol.ContactsProto

class PickedContactViewHolder(adapter: TypedRecyclerViewAdapter, view: View) : BaseContactViewHolder(adapter, view) {

    override fun createContactRowViewHolder(itemView: View): OldContactRowHelper =
            object : OldContactRowHelper(adapter) {
                // The listener is set again on each bind so it captures the current contact. The
                // adapter's fragment must be a ContactsPickerFragment for the tap to work.
                override fun setupItemView(itemData: ContactsProto.ContactList.Contact) {
                    userAvatarView.setOnClickListener {
                        (adapter.fragment as ContactsPickerFragment).removeContact(itemData)
                    }
                    // Fills in the rest of the row as the base helper does.
                    setupContactRow(itemData)
                }
            }.apply {
                init(this@PickedContactViewHolder, itemView)
            }
}
