/*
 * Composable destination that shows an existing inbox in view mode, with callbacks to edit it,
 * open a member's profile or close.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.lanvovo.android.ui.compose.profile.InboxProfileScreen

class InboxProfileDestination(
    private val activity: CreateInboxTeamActivity,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Set on each composition, before the screen is composed, so the screen reads VIEW even if
        // another destination changed the mode.
        activity.createInboxTeamViewModel.setInboxScreenMode(InboxScreenMode.VIEW)
        InboxProfileScreen(
            activity.createInboxTeamViewModel,
            EditInboxAction(navController),
            OpenInboxMemberProfile(activity),
            FinishInboxProfileAction(activity)
        )
    }
}
