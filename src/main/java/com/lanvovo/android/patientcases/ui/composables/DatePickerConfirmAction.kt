package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class DatePickerConfirmAction(
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val state: DatePickerState,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // selectedDateMillis is null when no date is picked, and that null is passed on as is.
        createPatientCaseViewModel.updateDob(state.selectedDateMillis)
        openDialog.value = false
    }
}
