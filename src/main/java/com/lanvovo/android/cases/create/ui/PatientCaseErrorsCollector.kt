/*
 * Passes the titleCompleted and descriptionCompleted flags of each emitted CreatePatientCaseError
 * to the fragment's setPatientCaseErrorsVisibility.
 */
package com.lanvovo.android.cases.create.ui

import com.lanvovo.android.cases.create.ui.viewmodel.models.CreatePatientCaseError

import kotlinx.coroutines.flow.FlowCollector

class PatientCaseErrorsCollector(private val fragment: CreateCaseFragment) : FlowCollector<CreatePatientCaseError> {
    override suspend fun emit(value: CreatePatientCaseError) {
        fragment.setPatientCaseErrorsVisibility(value.titleCompleted, value.descriptionCompleted)
    }
}
