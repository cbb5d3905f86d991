/*
 * Reuses ContactsAdapter but builds each contact row as a MedicalDirectoryRowContactViewHolder, so
 * taps follow that holder's navigation. The unchecked cast widens the Contact-typed holder to the
 * BindableViewHolder<Any> the base class expects.
 */
package com.lanvovo.android.cases.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvovo.android.contacts.adapters.ContactsAdapter
import com.lanvovo.android.databinding.RowContactBoxBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class MedicalDirectoryContactsAdapter(fragment: Fragment) : ContactsAdapter(fragment) {

    @Suppress("UNCHECKED_CAST")
    override fun createContactRowViewHolder(parent: ViewGroup): BindableViewHolder<Any> =
        MedicalDirectoryRowContactViewHolder(
            fragment,
            RowContactBoxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) as BindableViewHolder<Any>
}
