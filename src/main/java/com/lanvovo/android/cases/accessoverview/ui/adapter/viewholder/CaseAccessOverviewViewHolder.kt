/*
 * Binds a contact row of the case access list: the untyped bindWith casts to ContactInformation
 * and defers to the typed overload, which fills the row and its click listener through a
 * CaseAccessContactRowHelper made once per holder.
 */
package com.lanvovo.android.cases.accessoverview.ui.adapter.viewholder

import com.lanvovo.android.cases.accessoverview.ui.CaseAccessOverviewFragment
import com.lanvovo.android.cases.adapters.CaseAccessContactRowHelper
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.databinding.RowCaseAccessBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class CaseAccessOverviewViewHolder(
    binding: RowCaseAccessBinding,
    overviewFragment: CaseAccessOverviewFragment,
    sectionId: Long?
) : BindableViewHolder<Any>(binding.root) {

    private val contactRowHelper: CaseAccessContactRowHelper =
        CaseAccessContactRowHelper(overviewFragment, binding.root, sectionId)

    override fun bindWith(item: Any) {
        // Any item that is not a ContactInformation, such as a header, throws ClassCastException
        // here.
        this.bindWith(item as ContactInformation)
    }

    fun bindWith(item: ContactInformation) {
        this.contactRowHelper.setupItemView(item)
        this.contactRowHelper.setRowClickListener(
            contactRowHelper.getContactClickListener(item)
        )
    }
}
