/*
 * Document type check that accepts only DocumentType.DRIVING_LICENCE, with the type read from the
 * document or the MRZ as in the base class.
 */
package com.brisatra.core.validators

import com.brisatra.core.internal.DocumentType
import com.brisatra.core.result.BrisatraDocumentResult
import com.brisatra.core.result.BrisatraMrzDataResult

/**
 * The base class already implements both interfaces, so naming them again adds no members.
 */
class BrisatraDocumentIsDrivingLicenceValidator(
        document: BrisatraDocumentResult? = null,
        mrzData: BrisatraMrzDataResult? = null,
): BrisatraDocumentTypesValidator(document, mrzData, documentTypes = mutableListOf(DocumentType.DRIVING_LICENCE)), BrisatraBaseDocumentValidatorInterface, BrisatraBaseMrzValidatorInterface {
    override var invalidMessage: String = "Document is not a Drivers Licence"
}
