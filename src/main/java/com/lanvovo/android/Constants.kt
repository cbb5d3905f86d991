/*
 * Groups parameter constants; only the patient case screen modes live here.
 */
package com.lanvovo.android

object Constants {
    object Params {
        /** What the patient case screen opens for. */
        enum class CreatePatientCaseMode {
            CREATE_PATIENT_CASE, EDIT_PARTICIPANTS, EDIT_PC_DETAILS, VIEW_PATIENT_DETAILS, EDIT_PATIENT_DETAILS
        }
    }
}
