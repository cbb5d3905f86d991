/*
 * Suspends until the sheet finishes hiding, then reports visibility as false.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.material3.SheetState

internal suspend inline fun hideSheetAndNotify(
    sheetState: SheetState,
    crossinline onVisibilityChanged: (Boolean) -> Unit,
) {
    sheetState.hide()
    // Never reached if hide() is cancelled.
    onVisibilityChanged(false)
}
