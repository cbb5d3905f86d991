/*
 * Delegates to BrisatraLicenceHelper.verifyLicence, passing the identifier and licence through
 * unchanged and returning its result.
 */
package com.brisatra.nfc.domain.brisatraLicence

import com.brisatra.core.domain.brisatraLicence.BrisatraLicenceHelper

/** Checks a licence for the NFC module the way the core module does. */
internal object LicenceVerifier {
    fun verify(identifier: String, licence: String) = BrisatraLicenceHelper.verifyLicence(identifier, licence)
}
