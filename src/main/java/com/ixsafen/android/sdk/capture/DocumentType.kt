/*
 * from looks up a kind by its name, ignoring case.
 */
package com.ixsafen.android.sdk.capture

/** Kinds of identity document; the lower-case name is the server's type string. */
enum class DocumentType {
    PASSPORT, DRIVING_LICENCE, NATIONAL_IDENTITY_CARD, RESIDENCE_PERMIT, VISA, WORK_PERMIT, GENERIC;

    companion object {
        /**
         * driving_licence gives DRIVING_LICENCE, and an unknown string gives null.
         */
        fun from(type: String) = entries.find { it.name.equals(type, ignoreCase = true) }
    }
}
