/*
 * Holds one typed case field, which may carry a text value, a protocol attachment or both, plus a
 * conversion status defaulting to OKAY.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.security.util.ConversionStatus
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto

data class CaseFieldValue(
    val type: CasesProto.CaseFieldValue.CaseFieldType,
    val value: String? = null,
    val attachment: AttachmentsProto.Attachment? = null,
    val conversionStatus: ConversionStatus = ConversionStatus.OKAY
)
