/*
 * Composable navigation destination that shows the add-participants content, backed by the
 * activity's team view model.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.lanvovo.android.teamhandle.ui.compose.AddTeamParticipantsContent

class AddMembersDestination(
    private val activity: CreateInboxTeamActivity,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reads the view model from the same activity property the other destinations use; the
        // back action calls navigateUp on this controller.
        AddTeamParticipantsContent(
            activity.createInboxTeamViewModel,
            NavigateUpAction(navController)
        )
    }
}
