/*
 * Returns a serializer for the PatientCaseDetails destination object with no fields. Decoding its
 * serial name, which is shared with the sealed serializer, gives back the single instance.
 */
package com.lanvovo.android.patientcases.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object PatientCaseDetailsSerializerProvider: Function0<KSerializer<Any>> {
    override fun invoke(): KSerializer<Any> {
        return ObjectSerializer<Any>("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.PatientCaseDetails", com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.PatientCaseDetails, emptyArray())
    }
}
