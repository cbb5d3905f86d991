/*
 * Camera option of the photo sheet: it reports PhotoBottomSheet.Camera to the callback first, then
 * clears the shared flag to close the sheet.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.runtime.MutableState

internal class CreateInboxProfileCameraAction(
    private val onPhotoBottomSheetDialog: (PhotoBottomSheet) -> Unit,
    private val showPhotoBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onPhotoBottomSheetDialog.invoke(PhotoBottomSheet.Camera)
        showPhotoBottomSheet.value = false
    }
}
