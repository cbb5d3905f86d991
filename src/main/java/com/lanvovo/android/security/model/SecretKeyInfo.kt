/*
 * Pairs a contact id and key version with private key bytes, overriding equality so instances
 * whose key arrays hold the same bytes match.
 */
package com.lanvovo.android.security.model

data class SecretKeyInfo(val contactId: Long, val privateKey: ByteArray, val keyVersion: Long) {

    // The key bytes are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SecretKeyInfo

        if (contactId != other.contactId) return false
        // Array equality would compare references, so identical keys held in separate arrays would
        // not match.
        if (!privateKey.contentEquals(other.privateKey)) return false
        return keyVersion == other.keyVersion
    }

    override fun hashCode(): Int {
        var result = contactId.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals.
        result = 31 * result + privateKey.contentHashCode()
        result = 31 * result + keyVersion.hashCode()
        return result
    }
}
