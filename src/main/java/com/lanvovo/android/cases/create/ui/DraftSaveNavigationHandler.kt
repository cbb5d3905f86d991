/*
 * After a draft save, passes the response and section id back to the previous screen, then leaves
 * the current one.
 */
package com.lanvovo.android.cases.create.ui

import androidx.navigation.NavController

import com.lanvovo.android.cases.data.model.CreateCaseResponse

class DraftSaveNavigationHandler(
    private val navController: NavController,
    private val fragment: CreateCaseFragment,
) : (CreateCaseResponse?) -> Unit {
    override fun invoke(createCaseResponse: CreateCaseResponse?) {
        // Both values are set before popBackStack; with no previous entry, nothing is stored but
        // the pop still runs.
        navController.previousBackStackEntry?.savedStateHandle?.set("create_case_response", createCaseResponse)
        navController.previousBackStackEntry?.savedStateHandle?.set("section_id", fragment.createCaseMainViewModel.sectionId)
        navController.popBackStack()
    }
}
