/*
 * Actions slot of the details top bar. Unless viewOnlyMode is set, it shows a single save
 * TextButton whose click runs PatientCaseDetailsValidateAndBack. That handler hides the keyboard
 * and leaves only after validation succeeds.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource

import com.lanvovo.android.R
import com.lanvovo.android.patientcases.ui.viewmodel.CreatePatientCaseViewModel

class PatientCaseDetailsTopBarActions(
    private val viewOnlyMode: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val createPatientCaseViewModel: CreatePatientCaseViewModel,
    private val onBackPressed: () -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(topAppBarScope: RowScope) {
        // The save action is hidden when the case is only being viewed
        if (!viewOnlyMode) {
            // With viewOnlyMode true nothing is emitted, leaving the actions slot empty; the click
            // handler is a new object on each recomposition.
            TextButton(
                onClick = PatientCaseDetailsValidateAndBack(keyboardController, createPatientCaseViewModel, onBackPressed),
                content = { Text(text = stringResource(R.string.save)) },
            )
        }
    }
}
