/*
 * Hides the sheet, then reports the dismissal by calling onDismissed with false.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideBottomSheetAndDismiss(
    sheetState: SheetState,
    onDismissed: (Boolean) -> Unit
) {
    // Suspends until hiding ends; if it throws, onDismissed is never reached.
    sheetState.hide()
    onDismissed(false)
}
