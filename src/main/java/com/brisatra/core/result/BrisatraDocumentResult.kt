/*
 * Describes a document model by its identity, type, country, physical size, MRZ and NFC details
 * and its zones, all serializable with the result.
 */
package com.brisatra.core.result

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

@Keep
data class BrisatraDocumentResult(
    val uuid: String?,
    val type: String?,
    val model: String?,
    val country: String?,
    val widthMm: BigDecimal?,
    val heightMm: BigDecimal?,
    val sampleFront: String?,
    val mrzType: String?,
    val mrzStart: String?,
    val nfcType: String?,
    val zones: List<BrisatraDocumentZoneResult>,
    val numberOfSides: Int? = 1
) : Serializable {

    /**
     * Gets whether the current document has an MRZ zone
     */
    val hasMrz: Boolean =
        zones.any { it.title.equals("MRZ", true) }
}
