/*
 * Holds a mutable list of country code strings as a BrisatraDocumentFilter.
 */
package com.brisatra.core.filters

class BrisatraDocumentBlackListFilter(
    var countryCodes: ArrayList<String>): BrisatraDocumentFilter {
}
