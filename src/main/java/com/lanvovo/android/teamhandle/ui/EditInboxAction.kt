/*
 * Callback that pushes the EditInbox destination onto the nav controller's back stack.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.navigation.NavHostController

class EditInboxAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(CreateInboxTeamActivity.CreateInboxTeamDestinations.EditInbox)
    }
}
