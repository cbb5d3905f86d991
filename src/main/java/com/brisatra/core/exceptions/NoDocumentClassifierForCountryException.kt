/*
 * Plain exception, neither fatal nor critical, reporting no classifier for the country.
 */
package com.brisatra.core.exceptions

class NoDocumentClassifierForCountryException : Exception() {
    override val message: String? = "No document classifier found for chosen country"
}
