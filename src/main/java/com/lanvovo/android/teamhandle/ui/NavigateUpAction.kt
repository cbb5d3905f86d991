/*
 * Callback that returns to the previous destination through navigateUp on the given controller.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.navigation.NavHostController

class NavigateUpAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
