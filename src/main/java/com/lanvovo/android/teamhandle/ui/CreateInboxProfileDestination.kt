/*
 * Composable destination for creating an inbox, wiring the profile form to the activity's view
 * model and to activity-backed callbacks.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.lanvovo.android.teamhandle.ui.compose.CreateInboxProfile

class CreateInboxProfileDestination(private val activity: CreateInboxTeamActivity) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Runs on each composition, before the form is composed, so the form sees create mode; the
        // view-profile destination sets VIEW the same way.
        activity.createInboxTeamViewModel.setInboxScreenMode(InboxScreenMode.CREATE)
        CreateInboxProfile(
            activity.createInboxTeamViewModel,
            FinishCreateInboxAction(activity),
            PhotoBottomSheetHandler(activity),
            OpenMemberProfile(activity)
        )
    }
}
