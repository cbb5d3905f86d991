package brisatra.internal.core.documents.model

import java.math.BigDecimal

/**
 * A document model as the document service describes it: its identity, type, country, size,
 * MRZ format and start, and its zones.
 */
class DocumentData(
    val internalId: String? = null,
    val type: String? = null,
    val version: String? = null,
    val country: String? = null,
    val issueDate: BigDecimal? = null,
    val expiryDate: BigDecimal? = null,
    val holderName: String? = null,
    val formatName: String? = null,
    val sourceName: String? = null,
    val notes: String? = null,
    val zones: List<DocumentZone> = emptyList(),
)
