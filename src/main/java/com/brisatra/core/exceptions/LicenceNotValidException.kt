/*
 * FatalException subtype whose message asks for a valid licence via setLicence.
 */
package com.brisatra.core.exceptions

class LicenceNotValidException: FatalException() {
    override val message: String? = "Licence is not valid. Please call Brisatra.setLicence(...) with a valid licence"
}
