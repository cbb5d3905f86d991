/*
 * Serves supported documents and country native names from raw JSON resources bundled with the
 * SDK, decoding them with the injected Json instance and caching each result in memory. Decoded
 * documents go through SupportedDocumentMapper before being cached. Each getter reads and parses
 * its resource only while its cache is empty, so later calls return the stored value.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.local.datasource

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.document.supported.data.SupportedDocumentMapper
import com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource.AllDocumentsDataSource
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocument
import com.ixsafen.android.sdk.capture.utils.RawResourceReader
import com.ixsafen.api.client.data.SupportedDocuments
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal open class AllDocumentsLocalDataSourceImpl(
    private val resourceReader: RawResourceReader,
    private val jsonParser: Json,
    private val documentMapper: SupportedDocumentMapper
) : AllDocumentsDataSource {

    private var supportedDocuments: List<SupportedDocument> = emptyList()

    override fun allSupportedDocuments(): List<SupportedDocument> {
        // An empty list also means "not loaded", so a resource that maps to no documents is read
        // and parsed again on every call.
        if (supportedDocuments.isEmpty()) {
            val resourceString = resourceReader.read(R.raw.ixsafen_supported_documents)
            supportedDocuments =
                documentMapper.mapSupportedDocuments(jsonParser.decodeFromString<SupportedDocuments>(resourceString))
        }
        return supportedDocuments
    }

    private var countryCodeNativeNameMap: Map<String, String> = emptyMap()

    override fun getSupportedCountriesNativeNames(): Map<String, String> {
        // An empty map is treated as "not loaded" in the same way, so an empty resource is re-read
        // on each call.
        if (countryCodeNativeNameMap.isEmpty()) {
            val resourceString = resourceReader.read(R.raw.ixsafen_country_code_native_name_map)
            countryCodeNativeNameMap =
                jsonParser.decodeFromString<Map<String, String>>(resourceString)
        }
        return countryCodeNativeNameMap
    }
}
