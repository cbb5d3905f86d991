/*
 * Back-navigation callback gated by the view model: the stored onBackPressed runs only when
 * showLossOfPatientDataWarning returns true, and nothing happens otherwise.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsBackGuard(
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (createPatientCaseViewModel.showLossOfPatientDataWarning()) {
            onBackPressed()
        }
    }
}
