/*
 * Serializable analytics record holding an event name and an event type.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class HostedWebModuleResponseAnalytics(
    val eventName: String,
    val eventType: String
)
