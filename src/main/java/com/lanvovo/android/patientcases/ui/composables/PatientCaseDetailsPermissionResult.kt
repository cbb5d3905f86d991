/*
 * Permission-result callback that copies the granted flag into showCameraPermissionDialog, so a
 * denial sets it false.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState

class PatientCaseDetailsPermissionResult(
    private val showCameraPermissionDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        showCameraPermissionDialog.value = isGranted
    }
}
