/*
 * A result with its state, created through the three factories. Data may accompany any state, for
 * example stale data while loading or alongside an error.
 */
package com.lanvovo.android.util

import androidx.annotation.StringRes

/**
 * A value with its loading state; an error keeps its cause and an optional message id.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val errorCause: Throwable? = null,
    val errorDisplayMode: Any? = null,
    @StringRes val errorMessageId: Int? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    /**
     * The text of the cause, unrelated to errorMessageId.
     */
    val message: String? get() = errorCause?.message

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        @JvmStatic
        @JvmOverloads
        fun <T> error(cause: Throwable?, data: T? = null, errorMessageId: Int? = null, errorDisplayMode: Any? = null): Resource<T> =
            Resource(Status.ERROR, data, cause, errorDisplayMode, errorMessageId)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)
    }
}
