/*
 * Gives callers a no-argument callback that sets the shared camera dialog flag to true, so Compose
 * redraws whatever reads that flag.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState

/**
 * Only ever opens the camera permission dialog; closing it is handled elsewhere.
 */
class ShowCameraPermissionDialogAction(
    private val showCameraPermissionDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.showCameraPermissionDialog.value = true
    }
}
