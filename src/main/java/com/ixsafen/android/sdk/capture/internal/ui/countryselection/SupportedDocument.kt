/*
 * Describes one accepted document per issuing country and turns the raw type string into a
 * DocumentType when constructed.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection

import com.ixsafen.android.sdk.capture.DocumentType

/** A document the SDK accepts from one issuing country; documentType is null for an unknown type. */
internal class SupportedDocument(
    val alpha2: String,
    val issuerCountry: String,
    val displayName: String,
    documentType: String,
    val useCases: List<String>,
) {
    val documentType = DocumentType.from(documentType)
}
