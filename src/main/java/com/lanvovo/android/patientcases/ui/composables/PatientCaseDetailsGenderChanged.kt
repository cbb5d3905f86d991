/*
 * Callback that hands each new gender string straight to updateGender, with no length limit or
 * check.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsGenderChanged(private val viewModel: CreatePatientCaseViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateGender(it)
    }
}
