/*
 * Takes the MRZ prefix from a document's sourceName.
 */
package brisatra.internal.core.scanning.mrz

import brisatra.internal.core.documents.model.DocumentData

/** The first five MRZ characters of a document: type, subtype and issuing country. */
class MrzPrefix(document: DocumentData) {
    /**
     * Empty when sourceName is null.
     */
    val prefix: String = document.sourceName ?: ""
}
