/*
 * Pairs a contact's last-seen value with that contact's unavailability setting.
 */
package com.lanvovo.android.model

import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting

data class ContactLastSeenStatus(
    val lastSeen: Long,
    val unavailabilitySetting: UnavailabilitySetting
)
