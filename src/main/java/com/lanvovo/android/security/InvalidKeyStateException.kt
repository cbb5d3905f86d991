/*
 * Decryption failure for an invalid key state, catchable as DecryptionException.
 */
package com.lanvovo.android.security

class InvalidKeyStateException(message: String = "") : DecryptionException(message)
