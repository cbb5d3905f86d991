/*
 * Passes a Boolean visibility request straight to the photo-sheet flag, so the caller's state
 * decides whether that sheet is shown.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.runtime.MutableState

internal class CreateInboxProfileSheetVisibilityAction(
    private val showPhotoBottomSheet: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        showPhotoBottomSheet.value = visible
    }

}
