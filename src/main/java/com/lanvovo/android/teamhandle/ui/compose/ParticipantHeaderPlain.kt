/*
 * Renders ParticipantHeader with just 12 dp top padding and an onClick, leaving the other
 * parameters at their defaults. The onClick requests participant selection in PARTICIPANTS mode.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel

@Composable
private fun LazyItemScope.ParticipantHeaderPlain(viewModel: CreateInboxTeamViewModel) {
    ParticipantHeader(
        modifier = Modifier.padding(top = 12.dp),
        onClick = { viewModel.navigateToAddParticipants(AddTeamParticipantsUiState.AddParticipantsMode.PARTICIPANTS) }
    )
}
