/*
 * A ClientException subtype whose message defaults to empty and whose cause defaults to null.
 */
package com.lanvovo.android

class KeysNotLoadedException(
    message: String = "",
    cause: Throwable? = null
) : ClientException(message, cause) {
    constructor(message: String) : this(message, null)
}
