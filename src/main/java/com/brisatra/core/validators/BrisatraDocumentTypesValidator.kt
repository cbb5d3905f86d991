/*
 * Checks whether a document's type is in an allowed list. The type code is taken from the document
 * when present and otherwise from the MRZ document type. DocumentType.fromCode turns that code
 * into the value compared against documentTypes.
 */
package com.brisatra.core.validators

import com.brisatra.core.internal.DocumentType
import com.brisatra.core.result.BrisatraDocumentResult
import com.brisatra.core.result.BrisatraMrzDataResult

/**
 * Class that acts as a base for validators that check the type of documents.
 */
open class BrisatraDocumentTypesValidator(
        override var document: BrisatraDocumentResult? = null,
        override var mrzData: BrisatraMrzDataResult? = null,
        private var documentTypes: MutableList<DocumentType> = mutableListOf()
): BrisatraBaseDocumentValidatorInterface, BrisatraBaseMrzValidatorInterface {
    override var invalidMessage: String = "Document type is not valid"

    /**
     * Adds a new document type to allowed list
     */
    fun addDocumentType(documentType: DocumentType) {
        documentTypes.add(documentType)
    }

    override fun validate(): Boolean {
        val docType: DocumentType
        val docTypeFromDocument = document?.type
        val docTypeFromMrz = mrzData?.documentType

        // A null or empty document type defers to the MRZ. With neither code present the check
        // fails before fromCode is called.
        docType = if (docTypeFromDocument.isNullOrEmpty()) {
            if (docTypeFromMrz.isNullOrEmpty()) return false
            DocumentType.fromCode(docTypeFromMrz)
        } else {
            DocumentType.fromCode(docTypeFromDocument)
        }
        // An empty allowed list makes every document fail; duplicate entries added through
        // addDocumentType do not change the result.
        return (if (docType in documentTypes) true else false)
    }
}
