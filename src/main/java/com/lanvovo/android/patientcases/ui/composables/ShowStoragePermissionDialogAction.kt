/*
 * Gives callers a no-argument callback that sets the shared storage dialog flag to true, so
 * Compose redraws whatever reads that flag.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState

/**
 * Only ever opens the storage permission dialog; closing it is handled elsewhere.
 */
class ShowStoragePermissionDialogAction(
    private val showStoragePermissionDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        this.showStoragePermissionDialog.value = true
    }
}
