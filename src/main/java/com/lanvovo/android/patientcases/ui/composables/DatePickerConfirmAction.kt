package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

class DatePickerConfirmAction(
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val state: DatePickerState,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // selectedDateMillis is UTC midnight of the picked day, passed on as that day's local
        // midnight (as dobStringToUnixLong reads a stored date); null when no date is picked.
        createPatientCaseViewModel.updateDob(state.selectedDateMillis?.let {
            Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        })
        openDialog.value = false
    }
}
