package com.lanvovo.android.ui.fragment

import com.lanvovo.android.patientcases.model.PatientCaseViewResponse

import kotlinx.coroutines.flow.FlowCollector

private class ComposeCaseDetailsCollector(private val fragment: ChatFragment) : FlowCollector<PatientCaseViewResponse> {
    /**
     * The emitted response is ignored; every emission just re-runs the case-details check.
     */
    override suspend fun emit(caseViewResponse: PatientCaseViewResponse) {
        fragment.chatViewModel.checkForCaseDetails(fragment.requireContext())
    }
}
