/*
 * Serializable HTTP error body holding a message and an error type string.
 */
package com.ixsafen.android.sdk.workflow.internal.network

import kotlinx.serialization.Serializable

@Serializable
internal class IxsafenHttpException(
    val message: String,
    val type: String
)
