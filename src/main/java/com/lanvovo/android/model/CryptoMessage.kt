/*
 * Pairs a ciphertext with its nonce; the constructor's value becomes cipherText.
 */
package com.lanvovo.android.model

/**
 * An encrypted payload with the nonce it was sealed with.
 */
class CryptoMessage(value: ByteArray, val nonce: ByteArray) {
    val cipherText: ByteArray = value
}
