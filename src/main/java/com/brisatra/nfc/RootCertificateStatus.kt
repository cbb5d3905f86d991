/*
 * Lists the states a root certificate check can end in.
 */
package com.brisatra.nfc

enum class RootCertificateStatus {
    NOT_FOUND,
    NOT_CHECKED,
    VALID,
    INVALID,
    REVOKED
}
