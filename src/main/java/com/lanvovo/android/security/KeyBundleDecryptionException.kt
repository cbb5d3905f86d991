/*
 * Decryption failure for key bundles, catchable as DecryptionException; the message defaults to
 * empty.
 */
package com.lanvovo.android.security

class KeyBundleDecryptionException(message: String = "") : DecryptionException(message)
