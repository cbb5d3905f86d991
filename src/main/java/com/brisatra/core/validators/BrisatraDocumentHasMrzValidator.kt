/*
 * Passes only when a document is set and its hasMrz is true; a missing document fails.
 */
package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraDocumentResult

class BrisatraDocumentHasMrzValidator(override var document: BrisatraDocumentResult? = null): BrisatraBaseDocumentValidatorInterface {
    override var invalidMessage: String = "Document has no MRZ"

    override fun validate(): Boolean {
        return document?.hasMrz ?: false
    }
}
