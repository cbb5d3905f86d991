/*
 * Pairs an encryption type and a numeric key id with raw key bytes. It overrides equality so that
 * two keys are equal when all three fields match, with the bytes compared by content.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.protocol.CasesProto

data class EncryptionKey(
    val encryptedType: CasesProto.CaseHeader.EncryptionType,
    val keyId: Int,
    val keyValue: ByteArray
) {
    // Compares the key bytes by content rather than by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EncryptionKey

        if (encryptedType != other.encryptedType) return false
        if (keyId != other.keyId) return false
        if (!keyValue.contentEquals(other.keyValue)) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31 and hashes the bytes by content. This
     * keeps equal keys on the same hash, so lookups in sets and maps work.
     */
    override fun hashCode(): Int {
        var result = encryptedType.hashCode()
        result = 31 * result + keyId.hashCode()
        result = 31 * result + keyValue.contentHashCode()
        return result
    }
}
