/*
 * Forwards a photo bottom sheet request from the create form to the activity's
 * onPhotoBottomSheetDialog handler.
 */
package com.lanvovo.android.teamhandle.ui

import com.lanvovo.android.teamhandle.ui.compose.PhotoBottomSheet

class PhotoBottomSheetHandler(private val activity: CreateInboxTeamActivity) : (PhotoBottomSheet) -> Unit {
    override fun invoke(sheet: PhotoBottomSheet) {
        activity.onPhotoBottomSheetDialog(sheet)
    }
}
