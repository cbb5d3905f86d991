/*
 * Unchecked base exception with an empty default message and an optional cause.
 */
package com.lanvovo.android

open class ClientException(message: String = "", cause: Throwable? = null) :
        RuntimeException(message, cause)
