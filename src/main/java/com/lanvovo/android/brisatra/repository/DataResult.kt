/*
 * Pairs a step's type with optional data and error, both null by default, so a CANCEL carries
 * neither.
 */
package com.lanvovo.android.brisatra.repository

/** A scanner step's outcome as the repository publishes it: OK with its data, CANCEL, or ERROR with the cause. */
data class DataResult<T>(val type: Type, val data: T? = null, val error: Throwable? = null)

enum class Type { OK, CANCEL, ERROR }
