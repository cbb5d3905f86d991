/*
 * Writes the given flag into the wrapped Compose state, so any composable reading that state
 * recomposes.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState

class AddAttachmentBottomSheetToggle(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        state.value = flag
    }
}
