/*
 * Confirming the close first hides the close-confirmation dialog in the view model, then resets
 * the patient details, and only after both calls runs onBackPressed to navigate away.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class CloseConfirmationConfirmAction(
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        createPatientCaseViewModel.updateShowCloseConfirmationDialog(false)
        createPatientCaseViewModel.resetPatientDetails()
        onBackPressed()
    }
}
