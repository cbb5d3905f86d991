/*
 * Renders the team profile edit screen for one navigation destination, driven by the activity's
 * shared view model. It switches that view model to edit mode, observes its UI state, and wires
 * the update, photo picker and back actions to the view model, the activity and the
 * NavHostController.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.lanvovo.android.teamhandle.ui.compose.EditTeamProfileScreen

class CreateInboxTeamNavigationEditContent(
    private val activity: CreateInboxTeamActivity,
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(it: NavBackStackEntry) {
        // Sits in the composable body, so it runs on every recomposition and reasserts edit mode
        // before the state is read.
        activity.createInboxTeamViewModel.setInboxScreenMode(InboxScreenMode.EDIT)
        val createInboxUIState by activity.createInboxTeamViewModel.uiState.collectAsState()

        // While the profile state has no teamView, nothing is drawn for this destination.
        createInboxUIState.inboxProfileUIState.teamView?.let { teamView ->
            EditTeamProfileScreen(
                createInboxTeamViewModel = activity.createInboxTeamViewModel,
                teamView = teamView,
                onUpdateClicked = {
                    activity.createInboxTeamViewModel.updateInbox()
                },
                onPhotoBottomSheetDialog = {
                    activity.onPhotoBottomSheetDialog(it)
                },
                onBackBtnClicked = { navController.navigateUp() }
            )
        }
    }
}
