/*
 * Holds one protocol case field, with its type, an optional text value, an optional attachment and
 * the ConversionStatus of the conversion.
 */
package com.lanvovo.android.patientcases.model

import com.lanvovo.android.security.util.ConversionStatus
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.PatientCasesProto

data class DecryptedPatientCaseFieldValue (
    val type: PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType,
    val value: String?,
    val attachment: AttachmentsProto.Attachment?,
    val conversionStatus: ConversionStatus
)
