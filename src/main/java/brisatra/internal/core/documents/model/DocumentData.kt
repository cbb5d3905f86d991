package brisatra.internal.core.documents.model

import android.content.Context
import com.brisatra.core.internal.DocumentType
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
    val previewUrl: String? = null,
) {
    /** The document type's name in the user's language. */
    fun getName(context: Context) = DocumentType.getLocalizedName(context, type ?: DocumentType.UNKNOWN.code)

    /** Where the document picker loads this document's picture from. */
    fun getUrl() = previewUrl
}
