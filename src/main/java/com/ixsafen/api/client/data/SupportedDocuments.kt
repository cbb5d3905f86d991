/*
 * Serializable list of supported documents, with issuer details held in a map keyed by string.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.Serializable

@Serializable
data class SupportedDocuments(
    val docs: List<SupportedDocument>,
    val issuers: Map<String, DocumentIssuer>
)
