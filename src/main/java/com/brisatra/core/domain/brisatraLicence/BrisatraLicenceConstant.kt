/*
 * Exposes the licence key through an instance method, so callers must construct the class before
 * reading it.
 */
package com.brisatra.core.domain.brisatraLicence

/**
 * Holds the key that decrypts a licence's payload. No key is shipped here: a licence never
 * decrypts, so no licence passes the check.
 */
internal class BrisatraLicenceConstant {
    fun key(): String = ""
}
