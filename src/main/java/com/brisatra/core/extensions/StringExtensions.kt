/*
 * Computes a SHA-256 digest of a string's UTF-8 bytes and renders it as lowercase hex, two digits
 * per byte.
 */
package com.brisatra.core.extensions

import java.security.MessageDigest

val String.Companion.EMPTY get() = ""

fun String.sha256(): String = hashString(this, "SHA-256")

private fun hashString(input: String, algorithm: String): String {
    return MessageDigest.getInstance(algorithm)
        .digest(input.toByteArray())
        .fold(String.EMPTY) { str, it ->
            str + "%02x".format(it)
        }
}
