/*
 * Holds a patient case view. Any field whose type name starts with PATIENT_ counts as a patient
 * detail.
 */
package com.lanvovo.android.patientcases.model

data class PatientCaseViewResponse(
    val caseHeader: PatientCaseHeader,
    val accessOverview: PatientCaseAccess,
    val decryptedPatientCaseFieldValues: List<DecryptedPatientCaseFieldValue>,
) {
    fun hasPatientDetails() = decryptedPatientCaseFieldValues.any { it.type.name.startsWith("PATIENT_") }
}
