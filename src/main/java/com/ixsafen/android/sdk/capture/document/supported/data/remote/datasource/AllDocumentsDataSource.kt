/*
 * Reads the accepted documents and the native country names; the server-backed source implements
 * it.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument

internal interface AllDocumentsDataSource {
    fun allSupportedDocuments(): List<SupportedDocument>

    /** Country names in their own languages, by alpha-2 code. */
    fun getSupportedCountriesNativeNames(): Map<String, String>
}
