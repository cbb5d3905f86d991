/*
 * Pairs a flag allowing case creation with an optional, nullable disabled message.
 */
package com.lanvovo.android.network.createpost.data.model

data class NetworkInfoExtras(
    val allowCreateCase: Boolean,
    val disabledMessage: String?,
)
