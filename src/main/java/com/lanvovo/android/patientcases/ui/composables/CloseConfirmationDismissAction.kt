/*
 * Dismissing the close confirmation only sets the view model's dialog flag to false; patient
 * details stay as they are and no navigation happens.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class CloseConfirmationDismissAction(
    private val createPatientCaseViewModel: CreatePatientCaseViewModel
) : () -> Unit {
    override fun invoke() {
        createPatientCaseViewModel.updateShowCloseConfirmationDialog(false)
    }
}
