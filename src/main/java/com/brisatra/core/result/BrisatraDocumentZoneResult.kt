/*
 * Describes one rectangular zone on a named side of a document.
 */
package com.brisatra.core.result

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

/**
 * A zone titled MRZ, in any letter case, makes hasMrz true.
 */
@Keep
data class BrisatraDocumentZoneResult(
    val title: String,
    val side: String,
    val x: BigDecimal,
    val y: BigDecimal,
    val width: BigDecimal,
    val height: BigDecimal,
    val block: Boolean
) : Serializable
