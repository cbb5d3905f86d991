package com.lanvovo.nucleus.android.model

/** A ciphertext with the nonce it was encrypted with. */
class CryptoMessage(val cipherText: ByteArray, val nonce: ByteArray)
