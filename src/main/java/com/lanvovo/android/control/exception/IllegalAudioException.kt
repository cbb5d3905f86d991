/*
 * A runtime exception that carries an optional message and an optional cause.
 */
package com.lanvovo.android.control.exception

data class IllegalAudioException(val s: String?, val e: Exception?) : RuntimeException(s, e)
