/*
 * A contact row holder that hands all view setup for a contact to a ContactRowHelper built over
 * the row's root view.
 */
package com.lanvovo.android.contacts.adapters

import androidx.fragment.app.Fragment
import com.lanvovo.android.contacts.adapters.util.ContactRowHelper
import com.lanvovo.android.databinding.RowContactBinding
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.protocol.ContactsProto

class RowContactViewHolder(
    val fragment: Fragment,
    val binding: RowContactBinding
) : BindableViewHolder<ContactsProto.ContactList.Contact>(binding.root) {

    /**
     * The helper is created once for each holder and reused on every rebind.
     */
    val contactRowHelper: ContactRowHelper = ContactRowHelper(binding.root)

    override fun bindWith(contact: ContactsProto.ContactList.Contact) {
        // A null contact skips setup, so the row keeps whatever a previous bind showed.
        contact?.let {
            contactRowHelper.setupItemView(contact)
        }
    }
}
