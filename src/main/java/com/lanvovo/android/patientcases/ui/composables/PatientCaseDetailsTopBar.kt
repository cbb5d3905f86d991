/*
 * Top app bar for the patient details screen, titled from a string resource and tinted with the
 * secondaryUI color. Its navigation slot shows PatientCaseDetailsBackIcon and its actions slot
 * shows PatientCaseDetailsTopBarActions. Both are built from the same view model and
 * onBackPressed, so leaving by the arrow or by save ends in the same callback.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.lanvovo.android.R
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsTopBar(
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val onBackPressed: () -> Unit,
    private val viewOnlyMode: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The actions lambda runs with a RowScope receiver, and this forwards that scope to
        // PatientCaseDetailsTopBarActions; viewOnlyMode and keyboardController are passed only
        // there.
        TopAppBar(
            title = { Text(text = stringResource(R.string.patient_details)) },
            navigationIcon = { PatientCaseDetailsBackIcon(createPatientCaseViewModel, onBackPressed)() },
            actions = { PatientCaseDetailsTopBarActions(viewOnlyMode, keyboardController, createPatientCaseViewModel, onBackPressed)(this) },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.secondaryUI),
                ),
        )
    }
}
