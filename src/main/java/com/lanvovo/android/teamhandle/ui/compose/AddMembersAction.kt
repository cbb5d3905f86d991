/*
 * Calls navigateToAddParticipants with MEMBERS mode on click, and does nothing when the view model
 * is null.
 */
package com.lanvovo.android.teamhandle.ui.compose

import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel

internal class AddMembersAction(
    private val viewModel: CreateInboxTeamViewModel?,
) : Function0<Unit> {
    override fun invoke() {
        viewModel?.navigateToAddParticipants(AddTeamParticipantsUiState.AddParticipantsMode.MEMBERS)
    }
}
