/*
 * Singleton text callback that discards the string it receives and returns Unit.
 */
package com.lanvovo.android.patientcases.ui.composables

object PatientCaseDetailsNoOpText : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
