/*
 * Accepts passports and identity cards from any country, and driving licences only when the
 * document country is exactly "NL". A missing document fails.
 */
package com.brisatra.core.validators

import com.brisatra.core.internal.DocumentType
import com.brisatra.core.result.BrisatraDocumentResult

class CustomValidator(override var document: BrisatraDocumentResult?) : BrisatraBaseDocumentValidatorInterface {
    override var invalidMessage: String = "Custom validator failed"

    override fun validate(): Boolean {
        if (document != null) {
            val passportTypes: List<DocumentType> = listOf(DocumentType.PASSPORT, DocumentType.IDENTITY_CARD)
            val dutchTypes: List<DocumentType> = listOf(DocumentType.PASSPORT, DocumentType.IDENTITY_CARD, DocumentType.DRIVING_LICENCE)

            // Cases are tried in order, so the dutchTypes branch is reached only by
            // DRIVING_LICENCE. The "NL" comparison is case-sensitive, so "nl" fails.
            return when(DocumentType.fromCode(document!!.type)) {
                in passportTypes -> true
                in dutchTypes -> if (document!!.country == "NL" ) true else false
                else -> false
            }

        }
        return false
    }
}
