/*
 * Supplies the composable body for the patient-case creation screen, which renders the activity's
 * CreatePatientCaseNavigation whenever the group is not skipped. The call is wrapped in a start
 * and end trace event, and both are emitted only while a trace is running.
 */
package com.lanvovo.android.patientcases.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class CreatePatientCaseContent(private val activity: CreatePatientCaseActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1481795766, changed, -1, "com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.onCreate.<anonymous>.<anonymous> (CreatePatientCaseActivity.kt:97)")
            }
            activity.CreatePatientCaseNavigation(null, composer, 64, 1);
            // Tracing is checked again here, so an end event is written only while tracing is
            // active, matching the start above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
