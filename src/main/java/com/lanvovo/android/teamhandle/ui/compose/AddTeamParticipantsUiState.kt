/*
 * Immutable state of the participant picker: which role list it adds to, the search text, its
 * loading flag and grouped results, the contacts picked so far and whether to warn about
 * unverified users.
 */
package com.lanvovo.android.teamhandle.ui.compose

import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.protocol.ContactsProto

/** The participant picker: which list it fills, the search and its results, and the picked contacts. */
data class AddTeamParticipantsUiState(
    val addParticipantsMode: AddParticipantsMode = AddParticipantsMode.MEMBERS,
    val searchQuery: String = "",
    val isSearchLoading: Boolean = false,
    val searchResultParticipants: List<ItemsGroup> = emptyList(),
    val selectedParticipants: List<ContactsProto.ContactList.Contact> = emptyList(),
    val showUnverifiedUsersWarning: Boolean = false
) {
    enum class AddParticipantsMode { ADMINS, MEMBERS, PARTICIPANTS }
}
