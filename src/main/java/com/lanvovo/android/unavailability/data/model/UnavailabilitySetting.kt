/*
 * Holds an unavailability period as start and end millisecond times, plus a message and a custom
 * flag.
 */
package com.lanvovo.android.unavailability.data.model

data class UnavailabilitySetting(
    val startTime: Long = 0,
    val endTime: Long = 0,
    val message: String = "",
    val custom: Boolean = false
) {
    fun isEmpty() = startTime == 0L && endTime == 0L && !custom
    /**
     * This is not the inverse of isEmpty, because it also needs both bounds to be non-zero and the
     * message to be non-empty.
     */
    fun isNotEmpty() = startTime != 0L && endTime != 0L && message.isNotEmpty()
}
