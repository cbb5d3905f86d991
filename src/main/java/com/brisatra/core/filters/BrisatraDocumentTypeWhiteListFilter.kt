/*
 * Holds a mutable list of DocumentType values as a BrisatraDocumentFilter.
 */
package com.brisatra.core.filters

import com.brisatra.core.internal.DocumentType

class BrisatraDocumentTypeWhiteListFilter(
    var validDocumentTypes: ArrayList<DocumentType>): BrisatraDocumentFilter {
}
