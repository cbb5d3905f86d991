/*
 * Holds one Boolean validation-error flag per case-creation form field, each false by default.
 */
package com.lanvovo.android.patientcases.ui.viewmodel

data class CreatePatientCaseErrorState(
    val firstNameError: Boolean = false,
    val lastNameError: Boolean = false,
    val dobError: Boolean = false,
    val titleError: Boolean = false,
    val descriptionError: Boolean = false
)
