/*
 * Wraps one navigation destination so Compose can render it through the activity's
 * CreateInboxTeamNavigation.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.compose.runtime.Composable

class CreateInboxTeamDestinationContent(
    private val activity: CreateInboxTeamActivity,
    private val destination: CreateInboxTeamActivity.CreateInboxTeamDestinations
) {
    @Composable
    fun Content() {
        activity.CreateInboxTeamNavigation(destination = destination)
    }
}
