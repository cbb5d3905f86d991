/*
 * Renders the member at the given index through ParticipantRow, with clicks routed to
 * onMemberClicked through a MemberClickAdapter.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.protocol.ContactsProto

private class MemberRowContent(
    private val members: List<ContactsProto.ContactList.Contact>,
    private val onMemberClicked: (ContactInformation) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val contact = members[index]
        // Remembering by callback keeps one adapter instance across recompositions until
        // onMemberClicked changes, so ParticipantRow receives a stable onClick.
        val onClick = remember(onMemberClicked) { MemberClickAdapter(onMemberClicked) }
        ParticipantRow(participant = contact, onClick = onClick)
    }
}
