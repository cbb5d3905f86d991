/*
 * Save callback that hides the soft keyboard, asks the view model to validate the patient details
 * and calls onBackPressed only when validation returns true.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.ui.platform.SoftwareKeyboardController

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsValidateAndBack(
    private val keyboardController: SoftwareKeyboardController?,
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The keyboard is hidden first, even when validation then fails; a null controller skips
        // this step.
        keyboardController?.hide()
        if (createPatientCaseViewModel.validatePatientDetails()) {
            onBackPressed()
        }
    }
}
