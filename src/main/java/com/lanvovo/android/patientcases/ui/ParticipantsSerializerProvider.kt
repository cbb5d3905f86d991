/*
 * Returns a field-less serializer for the Participants destination object. Its serial name is
 * identical to that entry in the sealed CreatePcDestinations serializer.
 */
package com.lanvovo.android.patientcases.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object ParticipantsSerializerProvider: Function0<KSerializer<Any>> {
    override fun invoke(): KSerializer<Any> {
        return ObjectSerializer<Any>("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.Participants", com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.Participants, emptyArray())
    }
}
