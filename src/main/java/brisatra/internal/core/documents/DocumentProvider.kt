/*
 * Builds fallback document models, each with one full-width MRZ zone at the bottom of one side.
 */
package brisatra.internal.core.documents

import brisatra.internal.core.documents.model.DocumentData
import brisatra.internal.core.documents.model.DocumentZone
import java.math.BigDecimal

/** The base documents used when no model of the scanned document is known. */
object DocumentProvider {

    /**
     * The zone starts at left 0, spans the full width and runs from top to the bottom edge: top
     * 0.75 gives height 0.25 on side F for the passport, and 0.6 gives 0.4 on side B for the ID
     * card.
     */
    private fun mrz(side: String, top: String) =
        listOf(DocumentZone("MRZ", side, BigDecimal.ZERO, BigDecimal(top), BigDecimal.ONE, BigDecimal.ONE - BigDecimal(top)))

    fun passport() = DocumentData(type = "P", formatName = "td3", sourceName = "P****", zones = mrz("F", "0.75"))

    fun idCard() = DocumentData(type = "I", formatName = "td1", sourceName = "I****", zones = mrz("B", "0.6"))

    fun passportDocument() = passport()

    /** The document assumed when the MRZ is not a passport's: an ID card. */
    fun defaultDocument() = idCard()
}
