/*
 * Passes a Boolean visibility request straight to the change-sheet flag, so the caller's state
 * decides whether that sheet is shown.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.runtime.MutableState

internal class CreateInboxProfileChangeSheetVisibilityAction(
    private val showChangeBottomSheet: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        showChangeBottomSheet.value = visible
    }

}
