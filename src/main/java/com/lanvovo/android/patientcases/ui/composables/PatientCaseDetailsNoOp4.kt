/*
 * Stateless singleton callback that ignores each call and does nothing.
 */
package com.lanvovo.android.patientcases.ui.composables

object PatientCaseDetailsNoOp4 : () -> Unit {
    override fun invoke() = Unit
}
