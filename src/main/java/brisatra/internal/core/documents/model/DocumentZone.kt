package brisatra.internal.core.documents.model

import java.math.BigDecimal

/** A named area of a document side, as fractions of its width and height; blocking ones are masked. */
class DocumentZone(
    val name: String,
    val side: String,
    val left: BigDecimal,
    val top: BigDecimal,
    val width: BigDecimal,
    val height: BigDecimal,
    val blocking: Boolean = false,
)
