/*
 * Returns a field-less serializer for the NewCase destination object. Its serial name matches the
 * one used by the sealed CreatePcDestinations serializer.
 */
package com.lanvovo.android.patientcases.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object NewCaseSerializerProvider: Function0<KSerializer<Any>> {
    override fun invoke(): KSerializer<Any> {
        return ObjectSerializer<Any>("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.NewCase", com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.NewCase, emptyArray())
    }
}
