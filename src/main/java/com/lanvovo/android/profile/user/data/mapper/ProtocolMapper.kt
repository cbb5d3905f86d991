/*
 * Copies protocol message fields one to one into the app's unavailability models; each extension
 * function stands alone and needs no call order.
 */
package com.lanvovo.android.profile.user.data.mapper

import com.lanvovo.android.unavailability.data.model.UnavailabilityOption
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos

/**
 * The third positional argument is always passed as false, whatever the protocol option holds.
 */
fun Protos.Bootstrap.Response.AvailabilityOption.convertTo(): UnavailabilityOption {
    return UnavailabilityOption(
            label = label,
            valueMs = valueMs,
            false
    )
}

fun ContactsProto.UnavailabilitySetting.convertTo(): UnavailabilitySetting {
    return UnavailabilitySetting(
            startTime = startTime,
            endTime = endTime,
            message = message,
            custom = custom
    )
}
