/*
 * Gives validators a settable document, so callers can load each document before calling
 * validate().
 */
package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraDocumentResult

/**
 * Interface implemented by validators that work on documents
 */
interface BrisatraDocumentValidatorInterface {
    var document: BrisatraDocumentResult?
}
