package com.lanvovo.android.ui.compose

import androidx.compose.material3.SheetState

// Hides the LanvovoBottomSheet sheet, then reports it as no longer visible
suspend fun hideBottomSheet(sheetState: SheetState, onVisibilityChanged: (Boolean) -> Unit) {
    // hide() suspends until the animation ends, so the callback reports false only after the sheet
    // is hidden.
    sheetState.hide()
    onVisibilityChanged.invoke(false)
}
