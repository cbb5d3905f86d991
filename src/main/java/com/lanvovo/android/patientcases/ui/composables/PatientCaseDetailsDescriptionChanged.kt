/*
 * Text-change callback that forwards the case description to the view model, cut to a fixed
 * maximum length.
 */
package com.lanvovo.android.patientcases.ui.composables

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsDescriptionChanged(private val createPatientCaseViewModel: CreatePatientCaseViewModel) : (String) -> Unit {
    /**
     * A 25000-character input stores only its first 20000 characters, while shorter input passes
     * through unchanged.
     */
    override fun invoke(description: String) {
        // Caps the stored description at 20000 characters
        createPatientCaseViewModel.updateCaseDescription(description.take(20000))
    }
}
