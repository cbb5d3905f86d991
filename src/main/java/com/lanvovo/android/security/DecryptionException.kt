/*
 * Open base exception for decryption failures, so narrower failure types can subclass it.
 */
package com.lanvovo.android.security

open class DecryptionException(message: String = "") : Exception(message)
