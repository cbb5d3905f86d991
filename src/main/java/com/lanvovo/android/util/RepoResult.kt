/*
 * Sealed outcome where Success always carries data, and Error carries a message (empty by default)
 * and optional data.
 */
package com.lanvovo.android.util

sealed class RepoResult<out T>(val data: T? = null, val message: String? = null) {
    class Error<T>(message: String = "", data: T? = null) : RepoResult<T>(data, message)

    class Success<T>(data: T) : RepoResult<T>(data)
}
