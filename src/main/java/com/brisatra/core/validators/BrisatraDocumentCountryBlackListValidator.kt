/*
 * Inverts the whitelist check, so a document passes when its uppercased country code is not in the
 * list.
 */
package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraDocumentResult

class BrisatraDocumentCountryBlackListValidator(document: BrisatraDocumentResult? = null, countries: MutableList<String> = mutableListOf()): BrisatraDocumentCountryWhiteListValidator(document, countries) {
    override var invalidMessage: String = "Country is on the blacklist"

    override fun validate(): Boolean {
        return !super.validate()
    }
}
