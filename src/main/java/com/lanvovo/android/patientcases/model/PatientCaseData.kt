/*
 * Serializable record pairing patient data with a nullable title, description and attachment
 * string.
 */
package com.lanvovo.android.patientcases.model

import kotlinx.serialization.Serializable

@Serializable
data class PatientCaseData(val patientData: PatientData,
                           val title: String?,
                           val description: String?,
                           val attachment: String?)
