/*
 * Fetches the supported-documents JSON over the API, decodes it and maps it to SupportedDocument
 * values, and passes country-name requests on to the local source.
 */
package com.ixsafen.android.sdk.capture.document.supported.data.remote.datasource

import com.ixsafen.android.sdk.capture.document.supported.data.SupportedDocumentMapper
import com.ixsafen.android.sdk.capture.document.supported.data.local.datasource.AllDocumentsLocalDataSourceImpl
import com.ixsafen.api.client.IxsafenApi
import com.ixsafen.api.client.data.SupportedDocuments
import com.ixsafen.api.client.fetch
import com.ixsafen.api.client.jsonParserInstance
import kotlinx.serialization.decodeFromString

/** Reads the supported documents from the server; country names still come from the bundled list. */
internal class AllDocumentsRemoteDataSourceImpl(
    private val api: IxsafenApi,
    private val documentMapper: SupportedDocumentMapper,
    private val localSource: AllDocumentsLocalDataSourceImpl,
) : AllDocumentsDataSource {
    /**
     * Blocks on the network call, so it must run off the main thread; an HTTP error status or
     * malformed JSON throws to the caller.
     */
    override fun allSupportedDocuments() =
        documentMapper.mapSupportedDocuments(jsonParserInstance.decodeFromString<SupportedDocuments>(api.getSupportedDocuments().fetch()))

    override fun getSupportedCountriesNativeNames() = localSource.getSupportedCountriesNativeNames()
}
