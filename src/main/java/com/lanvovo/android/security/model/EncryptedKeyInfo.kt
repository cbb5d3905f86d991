/*
 * Holds an encrypted key's sender and recipient ids with their key versions. Also turns a protobuf
 * EncryptedKeyBundle into one, wrapping the bundle bytes and nonce as a CryptoMessage.
 */
package com.lanvovo.android.security.model

import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.security.InvalidKeyStateException
import com.lanvovo.broker.KeyProtos

data class EncryptedKeyInfo(val keyId: Int, val senderId: Long, val senderKeyVersion: Long, val recipientId: Long,
                            val recipientKeyVersion: Long, val cryptoMessage: CryptoMessage)

@Throws
fun KeyProtos.EncryptedKeyBundle.toEncryptedKeyInfo() : EncryptedKeyInfo   {
    /**
     * Throws only when both ids are zero, so a bundle with just one id set still converts.
     */
    if (this.recipientId == 0L && this.senderId == 0L)
        throw InvalidKeyStateException("recipientId and senderId are empty")
    /**
     * keyId is always set to 0 here rather than read from the bundle.
     */
    return EncryptedKeyInfo(0, this.senderId, this.senderKeyVersion,
            this.recipientId, this.recipientKeyVersion, CryptoMessage(this.encryptedBundle.toByteArray(), this.nonce.toByteArray()))
}
