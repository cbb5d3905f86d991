/*
 * Holds one identifier and licence pair and records whether BrisatraLicenceHelper accepted it. The
 * result starts as ERROR, so isLicensed() is true only after a successful authenticate().
 */
package com.brisatra.core.domain.brisatraLicence

import android.util.Log

class LicenceManager(@JvmField val identifier: String, @JvmField val licence: String) {

    @JvmField
    var authenticationResult: BrisatraLicenceAuthenticationResult = BrisatraLicenceAuthenticationResult.ERROR

    enum class BrisatraLicenceAuthenticationResult {
        SUCCESSFUL,
        ERROR
    }

    /**
     * Does nothing after a success. Otherwise, empty inputs, a false verification or any exception
     * leave the result at ERROR.
     */
    fun authenticate() {

        if (this.isLicensed()) {
            return
        }

        if (identifier.isEmpty() || licence.isEmpty()) {
            this.authenticationResult = BrisatraLicenceAuthenticationResult.ERROR
            return
        }

        try {
            authenticationResult = if (BrisatraLicenceHelper.verifyLicence(identifier, licence)) {
                BrisatraLicenceAuthenticationResult.SUCCESSFUL
            } else {
                BrisatraLicenceAuthenticationResult.ERROR
            }
        } catch (e: Exception) {
            authenticationResult = BrisatraLicenceAuthenticationResult.ERROR
            // Logs the identifier only, not the exception.
            Log.e("Brisatra Licence", "Tried to licence identifier: $identifier")
        }
    }

    fun isLicensed(): Boolean = identifier.isNotEmpty() && licence.isNotEmpty() && authenticationResult == BrisatraLicenceAuthenticationResult.SUCCESSFUL
}
