/*
 * Routes each destination to one of three actions: NavigateBack pops the back stack,
 * FinishActivity closes the activity, and any other destination is navigated to.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.navigation.NavHostController

class CreateInboxTeamDestinationListener(
    private val navController: NavHostController,
    private val activity: CreateInboxTeamActivity
) : (CreateInboxTeamActivity.CreateInboxTeamDestinations) -> Unit {
    override fun invoke(abstractDestination: CreateInboxTeamActivity.CreateInboxTeamDestinations) {
        // The equality checks run before navigate, so the two sentinel destinations are never
        // handed to the NavHostController as routes.
        if (abstractDestination == CreateInboxTeamActivity.CreateInboxTeamDestinations.NavigateBack) {
            navController.popBackStack()
        } else if (abstractDestination == CreateInboxTeamActivity.CreateInboxTeamDestinations.FinishActivity) {
            activity.finish()
        } else navController.navigate(abstractDestination)
    }
}
