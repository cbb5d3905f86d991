/*
 * Checks that the bundled supported-documents list, read from raw resources and mapped, keeps only
 * documents of known issuers, drops visas, and comes out in this order with its use cases.
 */
package com.ixsafen.android.sdk.capture.document.supported.data

import com.ixsafen.android.sdk.capture.document.supported.data.local.datasource.AllDocumentsLocalDataSourceImpl
import com.ixsafen.android.sdk.capture.utils.RawResourceReader
import com.ixsafen.api.client.jsonParserInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SupportedDocumentsTest {

    @Test
    fun bundledListKeepsDocumentsOfKnownIssuersButNoVisas() {
        // Uses the real raw-resource reader and JSON parser, so the bundled file itself is read.
        val source = AllDocumentsLocalDataSourceImpl(RawResourceReader(RuntimeEnvironment.getApplication()), jsonParserInstance, SupportedDocumentMapper())

        assertEquals(
            listOf("GB PASSPORT [id]", "GB DRIVING_LICENCE [id, poa]", "DE NATIONAL_IDENTITY_CARD [id]", "FR NATIONAL_IDENTITY_CARD [id]"),
            source.allSupportedDocuments().map { "${it.alpha2} ${it.documentType} ${it.useCases}" },
        )
        // Country names are given in each country's own language, keyed by alpha-2 code.
        assertEquals("Deutschland", source.getSupportedCountriesNativeNames()["DE"])
    }
}
