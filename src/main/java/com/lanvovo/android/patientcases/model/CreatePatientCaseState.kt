/*
 * State of the case-creation form: patient data, optional details, a dialog flag and errors.
 */
package com.lanvovo.android.patientcases.model

data class CreatePatientCaseState(
    val patientData: PatientData = PatientData(),
    val caseDetails: CaseDetailsModel? = null,
    val dialog: Boolean = false,
    val errors: PatientErrorData = PatientErrorData(),
)
