/*
 * Hides the toolbar while the flag is true and shows it when false.
 */
package com.lanvovo.android.ui.fragment

import android.view.View
import com.lanvovo.android.ui.bottomsheet.ChatSelectionModeBottomSheetHelper
import kotlinx.coroutines.flow.FlowCollector

class SetupStateToolbarCollector(private val fragment: ChatFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.toolbar.visibility = if (value) View.GONE else View.VISIBLE
        // Each true flag installs a fresh selection-mode helper, while a false flag keeps
        // whichever helper already exists.
        if (value) {
            fragment.selectionModeBottomSheetHelper = ChatSelectionModeBottomSheetHelper(fragment, true)
        }
    }
}
