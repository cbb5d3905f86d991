/*
 * A photo-sheet callback that ignores the option it receives.
 */
package com.lanvovo.android.teamhandle.ui.compose

class CreateInboxProfileContentPhotoSheetHandler : (PhotoBottomSheet) -> Unit {

    override fun invoke(photoBottomSheet: PhotoBottomSheet) {
    }

}
