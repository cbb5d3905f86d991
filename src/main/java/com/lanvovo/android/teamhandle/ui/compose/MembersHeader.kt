/*
 * Builds the members section header from localized title, subtitle and add-members button texts.
 * Its onClick is an AddMembersAction, which calls navigateToAddParticipants with MEMBERS mode.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvovo.android.R
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel

@Composable
private fun LazyItemScope.MembersHeader(viewModel: CreateInboxTeamViewModel) {
    // A new AddMembersAction is built on each recomposition, since it is not remembered.
    ParticipantHeader(
        modifier = Modifier.padding(top = 12.dp),
        title = stringResource(R.string.title_inbox_members),
        subtitle = stringResource(R.string.decription_inbox_members),
        btnLabel = stringResource(R.string.btn_label_add_members),
        onClick = AddMembersAction(viewModel)
    )
}
