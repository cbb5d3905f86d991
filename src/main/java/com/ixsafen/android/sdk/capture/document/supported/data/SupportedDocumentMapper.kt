/*
 * Turns a decoded supported-documents payload into a flat list of SupportedDocument entries, one
 * per document whose issuer country has an entry in the issuers map, then drops the excluded
 * document types.
 */
package com.ixsafen.android.sdk.capture.document.supported.data

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument
import com.ixsafen.api.client.data.SupportedDocuments

/**
 * Document types removed from the mapped list even when the payload lists them.
 */
private val NOT_SUPPORTED_DOCUMENTS = setOf(
    DocumentType.VISA,
    DocumentType.WORK_PERMIT
)

internal class SupportedDocumentMapper {

    // mapNotNull skips documents whose issuerCountry is missing from issuers; use cases from all
    // properties are merged, with nulls removed and each value kept once.
    fun mapSupportedDocuments(
        allSupportedDocuments: SupportedDocuments
    ): List<SupportedDocument> = allSupportedDocuments.docs.mapNotNull { document ->
        allSupportedDocuments.issuers[document.issuerCountry]?.let { issuer ->
            SupportedDocument(
                alpha2 = issuer.alpha2,
                issuerCountry = document.issuerCountry,
                displayName = issuer.displayName,
                documentType = document.docType,
                useCases = document.properties.map { property ->
                    property.useCases
                }.flatten().filterNotNull().distinct()
            )
        }
    }.filter(::isSupportedDocument)

    private fun isSupportedDocument(supportedDocument: SupportedDocument) =
        supportedDocument.documentType !in NOT_SUPPORTED_DOCUMENTS
}
