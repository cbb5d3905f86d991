/*
 * Handles the result of picking a contact. On success with a non-null contact, the fragment shows
 * a dialog for it; null data, loading and error are ignored without any message.
 */
package com.lanvovo.android.cases.detail.ui

import com.lanvovo.android.util.Resource
import com.lanvovo.protocol.ContactsProto

class PickedContactResultHandler(private val caseDetailFragment: CaseDetailFragment) : (Resource<ContactsProto.ContactList.Contact>) -> Unit {
    override fun invoke(resource: Resource<ContactsProto.ContactList.Contact>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> resource.data?.let { contact ->
                this.caseDetailFragment.showDialog(contact)
            }
            else -> {}
        }
    }
}
