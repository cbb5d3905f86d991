/*
 * Extension helpers on strings, throwables and views.
 */
package com.ixsafen.android.sdk.capture.utils

import android.view.View
import retrofit2.HttpException

/**
 * True for any non-null string with at least one character.
 */
fun String?.isNotNullOrEmpty() = !isNullOrEmpty()

/** The error body of an HTTP failure, or null for any other throwable. */
internal fun Throwable.httpErrorBodyString() = (this as? HttpException)?.response()?.errorBody()?.string()

internal fun View.toVisible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike GONE.
 */
internal fun View.toInvisible() {
    visibility = View.INVISIBLE
}
