/*
 * Composable back arrow for the patient details top bar. Its click goes through
 * PatientCaseDetailsBackGuard, so the view model decides whether onBackPressed fires.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvovo.android.R
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsBackIcon(
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val onBackPressed: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new guard is built on each recomposition from the same view model and callback.
        // Because padding follows clickable, the 10 dp margin lies inside the touch target.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.cd_back_button),
            modifier =
                Modifier
                    .clickable(
                        onClick = PatientCaseDetailsBackGuard(createPatientCaseViewModel, onBackPressed),
                    )
                    .padding(10.dp),
        )
    }
}
