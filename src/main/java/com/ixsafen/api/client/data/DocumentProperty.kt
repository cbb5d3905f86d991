/*
 * Serializable document properties; JSON "use" and "back_required" map to renamed fields.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty lists or false.
 */
@Serializable
data class DocumentProperty(
    @SerialName("use") val useCases: List<String?> = emptyList(),
    @SerialName("back_required") val backRequired: Boolean = false,
    val versions: List<String?> = emptyList(),
)
