/*
 * A process-wide mutable holder. Setting currentLicence replaces both certificate lists together,
 * and null means no roots are loaded.
 */
package com.brisatra.nfc.domain.brisatraLicence

import java.security.cert.X509Certificate

/** The root (country signing) certificates a document's signer is checked against; none are loaded unless set. */
internal object BrisatraCertificateStore {
    var currentLicence: Roots? = null

    class Roots(val primary: List<X509Certificate>, val secondary: List<X509Certificate>)
}
