/*
 * Reports whether the current clock time lies outside the unavailability window.
 */
@file:JvmName("UnavailabilitySettingKt")

package com.lanvovo.android.unavailability.data.model

fun UnavailabilitySetting.isAvailable(): Boolean {
    val now = System.currentTimeMillis()
    // The user is unavailable only from startTime+1 up to, but not including, endTime. For
    // example, with bounds 1000 and 5000, the times 1001 to 4999 are unavailable.
    return !(now < endTime && now >= startTime + 1)
}
