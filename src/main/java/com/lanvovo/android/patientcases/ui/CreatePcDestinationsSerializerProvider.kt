/*
 * Builds the kotlinx.serialization serializer for the sealed CreatePcDestinations type, so that
 * its object destinations can be encoded and decoded by serial name. Each listed subclass is
 * paired by position with an ObjectSerializer carrying the same fully qualified name. Because the
 * objects have no fields, decoding a name returns that object's single instance.
 */
package com.lanvovo.android.patientcases.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CreatePcDestinationsSerializerProvider: Function0<KSerializer<CreatePatientCaseActivity.CreatePcDestinations>> {
    override fun invoke(): KSerializer<CreatePatientCaseActivity.CreatePcDestinations> {
        // The subclass array and the serializer array must keep the same length and order, since
        // the two are matched by index. Only EditCase, NewCase, Participants, PatientCaseDetails
        // and ViewPatientDetails are registered. An instance of any other subclass, such as
        // FinishActivity, therefore cannot be serialized through this serializer and raises a
        // serialization error.
        return SealedClassSerializer("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations", CreatePatientCaseActivity.CreatePcDestinations::class, arrayOf(CreatePatientCaseActivity.CreatePcDestinations.EditCase::class, CreatePatientCaseActivity.CreatePcDestinations.NewCase::class, CreatePatientCaseActivity.CreatePcDestinations.Participants::class, CreatePatientCaseActivity.CreatePcDestinations.PatientCaseDetails::class, CreatePatientCaseActivity.CreatePcDestinations.ViewPatientDetails::class), arrayOf<KSerializer<*>>(ObjectSerializer("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.EditCase", CreatePatientCaseActivity.CreatePcDestinations.EditCase, emptyArray()), ObjectSerializer("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.NewCase", CreatePatientCaseActivity.CreatePcDestinations.NewCase, emptyArray()), ObjectSerializer("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.Participants", CreatePatientCaseActivity.CreatePcDestinations.Participants, emptyArray()), ObjectSerializer("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.PatientCaseDetails", CreatePatientCaseActivity.CreatePcDestinations.PatientCaseDetails, emptyArray()), ObjectSerializer("com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations.ViewPatientDetails", CreatePatientCaseActivity.CreatePcDestinations.ViewPatientDetails, emptyArray())), emptyArray())
    }
}
