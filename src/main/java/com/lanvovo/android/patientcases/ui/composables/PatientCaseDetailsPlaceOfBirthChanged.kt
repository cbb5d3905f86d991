/*
 * Text-change callback that forwards each new place of birth unchanged to the view model's
 * updatePlaceOfBirth.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsPlaceOfBirthChanged(private val viewModel: CreatePatientCaseViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updatePlaceOfBirth(it)
    }
}
