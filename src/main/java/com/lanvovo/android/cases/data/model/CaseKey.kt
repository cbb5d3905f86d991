/*
 * Holds one key record with sender and recipient ids, their key versions, a nonce and the
 * encrypted key bytes. Equality and hashing are written out because generated data class members
 * compare arrays by reference, so records with the same byte contents would otherwise be unequal.
 */
package com.lanvovo.android.cases.data.model

data class CaseKey(
        val keyId: Int,
        val senderId: Long,
        val recipientId: Long,
        val senderKeyVersion: Long,
        val recipientKeyVersion: Long,
        val nonce: ByteArray,
        val encryptedKey: ByteArray
) {
    // Byte arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CaseKey

        if (keyId != other.keyId) return false
        if (senderId != other.senderId) return false
        if (recipientId != other.recipientId) return false
        if (senderKeyVersion != other.senderKeyVersion) return false
        if (recipientKeyVersion != other.recipientKeyVersion) return false
        if (!nonce.contentEquals(other.nonce)) return false
        if (!encryptedKey.contentEquals(other.encryptedKey)) return false

        return true
    }

    /**
     * Fields are mixed in declaration order with the multiplier 31. Content hashes are used for
     * the arrays so that equal records always hash alike.
     */
    override fun hashCode(): Int {
        var result = keyId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + recipientId.hashCode()
        result = 31 * result + senderKeyVersion.hashCode()
        result = 31 * result + recipientKeyVersion.hashCode()
        result = 31 * result + nonce.contentHashCode()
        result = 31 * result + encryptedKey.contentHashCode()
        return result
    }
}
