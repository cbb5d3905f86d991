/*
 * Flags which mandatory patient fields show an error; each flag starts false.
 */
package com.lanvovo.android.patientcases.model

data class PatientErrorData(
    val firstNameError: Boolean = false,
    val lastNameError: Boolean = false,
    val dobError: Boolean = false,
)
