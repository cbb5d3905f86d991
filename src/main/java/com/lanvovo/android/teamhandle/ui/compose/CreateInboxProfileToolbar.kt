/*
 * Top bar for the inbox creation screen, with a localized title and a create action. The action
 * calls createInbox on the view model, and does nothing when the view model is null. The back
 * button goes to the caller's handler.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.lanvovo.android.R
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.ui.compose.Toolbar

@Composable
fun CreateInboxProfileToolbar(onBackPressed: () -> Unit, viewModel: CreateInboxTeamViewModel?) {
    Toolbar(
        modifier = Modifier,
        title = stringResource(R.string.shared_inbox_title),
        actionText = stringResource(id = R.string.create),
        onActionClicked = { viewModel?.createInbox() },
        onBackClicked = onBackPressed
    )
}
