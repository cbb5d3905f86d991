/*
 * Renders the contact at the given index through ParticipantRow, with clicks passed to
 * onMemberClicked through a ContactClickAdapter.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.protocol.ContactsProto

private class ContactRowContent(
    private val contacts: List<ContactsProto.ContactList.Contact>,
    private val onMemberClicked: (ContactInformation) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val contact = contacts[index]
        // Keyed on the callback, so the adapter is rebuilt only when onMemberClicked changes, not
        // on every recomposition.
        val onClick = remember(onMemberClicked) { ContactClickAdapter(onMemberClicked) }
        ParticipantRow(
            participant = contact,
            onClick = onClick
        )
    }
}
