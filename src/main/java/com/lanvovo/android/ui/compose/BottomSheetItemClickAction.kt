package com.lanvovo.android.ui.compose

import androidx.compose.material3.SheetState

import com.lanvovo.android.patientcases.model.BottomSheetItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click action for a LanvovoBottomSheet item: hides the sheet and runs the item's action
class BottomSheetItemClickAction(
    private val scope: CoroutineScope,
    private val bottomSheetItem: BottomSheetItem,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        handleItemClick()
    }

    private fun handleItemClick() {
        // The hide runs in its own coroutine, so the item's action starts before the sheet has
        // finished hiding.
        scope.launch {
            sheetState.hide()
        }
        bottomSheetItem.onClick()
    }
}
