/*
 * Gives callers a one-argument callback, such as a permission result, that writes its Boolean
 * straight into the shared storage dialog flag, so the caller's value alone decides the dialog.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState

/**
 * Stores the permission result directly as the storage dialog's visibility flag.
 */
class StoragePermissionResult(
    private val showStoragePermissionDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // true shows the dialog and false hides it.
        this.showStoragePermissionDialog.value = show
    }
}
