/*
 * Click callback that sets the bottom-sheet state to true; it never resets the state to false.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState

class PatientCaseDetailsShowAttachmentSheet(private val showAddAttachmentBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showAddAttachmentBottomSheet.value = true
    }
}
