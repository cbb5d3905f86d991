/*
 * Decryption failure subtype, catchable as DecryptionException; the message defaults to empty.
 */
package com.lanvovo.android.security.model

import com.lanvovo.android.security.DecryptionException

class NoSecretKeyException(message: String = "") : DecryptionException(message)
