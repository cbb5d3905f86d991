/*
 * Document type check that accepts passports and identity cards, taking the type from the document
 * or, failing that, from the MRZ.
 */
package com.brisatra.core.validators

import com.brisatra.core.internal.DocumentType
import com.brisatra.core.result.BrisatraDocumentResult
import com.brisatra.core.result.BrisatraMrzDataResult

class BrisatraDocumentIsTravelDocumentValidator(
        document: BrisatraDocumentResult? = null,
        mrzData: BrisatraMrzDataResult? = null,
): BrisatraDocumentTypesValidator(document, mrzData, documentTypes = mutableListOf(DocumentType.PASSPORT, DocumentType.IDENTITY_CARD)) {
    override var invalidMessage: String = "Document is not a travel document"
}
