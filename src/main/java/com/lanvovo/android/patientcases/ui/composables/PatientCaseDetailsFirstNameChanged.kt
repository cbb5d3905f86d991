/*
 * Text-change callback that passes each new first name, untrimmed and unchecked, to the view
 * model's updateFirstName.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsFirstNameChanged(private val viewModel: CreatePatientCaseViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.updateFirstName(name)
    }
}
