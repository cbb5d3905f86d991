/*
 * One selectable choice: a display label, a millisecond value and a checked flag.
 */
package com.lanvovo.android.unavailability.data.model

data class UnavailabilityOption(
    val label: String,
    val valueMs: Long,
    val checked: Boolean
)
