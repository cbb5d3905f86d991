/*
 * A callback that asks the view model, if there is one, to open participant selection in admin
 * mode.
 */
package com.lanvovo.android.teamhandle.ui.compose

import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel

internal class CreateInboxProfileAddAdminsAction(
    private val viewModel: CreateInboxTeamViewModel?
) : () -> Unit {
    override fun invoke() {
        viewModel?.navigateToAddParticipants(AddTeamParticipantsUiState.AddParticipantsMode.ADMINS)
    }
}
