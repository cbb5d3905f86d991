/*
 * Opens app settings through the callback, then reports the UI as hidden with false and clears the
 * rationale dialog flag, in that order.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.runtime.MutableState

class PermissionHandlerGoToSettingsAction(
    private val onGoToAppSettings: () -> Unit,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val showRationaleDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onGoToAppSettings.invoke()
        onVisibilityChanged.invoke(false)
        showRationaleDialog.value = false
    }
}
