/*
 * Two flags for a patient case's title and description being completed, both false by default.
 */
package com.lanvovo.android.cases.create.ui.viewmodel.models

data class CreatePatientCaseError (
    val titleCompleted: Boolean = false,
    val descriptionCompleted: Boolean = false,
)
