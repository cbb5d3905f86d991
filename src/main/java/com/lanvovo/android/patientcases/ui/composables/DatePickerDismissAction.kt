/*
 * Closes the date picker by clearing openDialog, without sending any picked date to the view
 * model.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.runtime.MutableState

class DatePickerDismissAction(private val openDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
