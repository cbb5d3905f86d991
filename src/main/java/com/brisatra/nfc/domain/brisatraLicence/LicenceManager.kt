/*
 * Holds an identifier, a licence and an authentication result that starts as ERROR; isValid and
 * isAuthenticated are true only when both strings are non-empty and the result is SUCCESSFUL.
 */
package com.brisatra.nfc.domain.brisatraLicence

internal class LicenceManager(val identifier: String, val licence: String) {
    var authenticationResult: BrisatraLicenceAuthenticationResult = BrisatraLicenceAuthenticationResult.ERROR

    fun isValid() : Boolean {
        return identifier.isNotEmpty() && licence.isNotEmpty() && authenticationResult == BrisatraLicenceAuthenticationResult.SUCCESSFUL
    }

    val isAuthenticated get() = isValid()

    internal enum class BrisatraLicenceAuthenticationResult {
        SUCCESSFUL, ERROR
    }
}
