/*
 * Passes when the document's country code is in a list of country codes. Codes are uppercased when
 * added and the document's code is uppercased at comparison, so case does not matter.
 */
package com.brisatra.core.validators

import com.brisatra.core.exceptions.BrisatraConfigurationError
import com.brisatra.core.result.BrisatraDocumentResult

open class BrisatraDocumentCountryWhiteListValidator(override var document: BrisatraDocumentResult? = null, internal var countries: MutableList<String> = mutableListOf()): BrisatraBaseDocumentValidatorInterface {
    override var invalidMessage: String = "Country not in whitelist"

    init {
        // Codes longer than two characters fail construction. The list is then replaced by an
        // uppercased copy, e.g. ["nl", "De"] becomes ["NL", "DE"].
        if (countries.any { it.length > 2}) throw BrisatraConfigurationError("Only ISO 3166-1 alpha-2 codes can be used for country filters and validators!")
        countries = countries.map { it.uppercase() }.toMutableList()
    }

    fun addCountry(country: String) {
        countries.add(country.uppercase())
    }

    override fun validate(): Boolean {
        // A missing document or country is compared as "UNKNOWN", which no code accepted by the
        // constructor can match because of the length check.
        return countries.contains(document?.country?.uppercase() ?: "UNKNOWN")
    }
}
