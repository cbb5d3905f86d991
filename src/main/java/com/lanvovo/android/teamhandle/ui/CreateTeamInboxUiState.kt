/*
 * Groups the state used by the team inbox create and edit flows into one snapshot, holding
 * per-screen sub-states plus the chosen administrators and members.
 */
package com.lanvovo.android.teamhandle.ui

import com.lanvovo.android.teamhandle.ui.compose.AddTeamParticipantsUiState
import com.lanvovo.android.teamhandle.ui.compose.CreateInboxUIState
import com.lanvovo.android.teamhandle.ui.compose.EditInboxUIState
import com.lanvovo.android.ui.compose.profile.InboxProfileUIState
import com.lanvovo.protocol.ContactsProto

/**
 * Every field has a default, so CreateTeamInboxUiState() is a valid starting state: not loading,
 * create state Active, empty selections and a null inboxScreenMode.
 */
data class CreateTeamInboxUiState(
    var isLoading: Boolean = false,
    val createInboxUIState: CreateInboxUIState = CreateInboxUIState.Active(),
    val editInboxUIState: EditInboxUIState = EditInboxUIState(),
    val addTeamParticipantsUiState: AddTeamParticipantsUiState = AddTeamParticipantsUiState(),
    val selectedAdministrators: List<ContactsProto.ContactList.Contact> = emptyList(),
    val selectedMembers: List<ContactsProto.ContactList.Contact> = emptyList(),
    val inboxProfileUIState: InboxProfileUIState = InboxProfileUIState(),
    val inboxScreenMode: InboxScreenMode? = null
)
