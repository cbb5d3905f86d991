/*
 * Text-change callback that passes each new last name unchanged to updateLastName, with no length
 * cap.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsLastNameChanged(private val viewModel: CreatePatientCaseViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateLastName(it)
    }
}
