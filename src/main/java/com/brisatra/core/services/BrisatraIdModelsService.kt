/*
 * Fetches document models and country lists from a remote document service on background
 * coroutines and reports each result to the caller's listener. Each method reads the licence token
 * and identifier on the calling thread and then starts a GlobalScope coroutine that stores the
 * service response in a local variable. When the coroutine completes, it passes a lambda that
 * reads that variable to CountriesHandler or DocumentOnUuidHandler. The lambda is only read then,
 * so it sees the final value, or the handler gets the thrown error instead. UUID downloads are
 * also kept in the shared documentCache.
 */
package com.brisatra.core.services

import android.content.Context
import android.os.Build
import com.brisatra.core.domain.brisatraLicence.BrisatraLicenceHelper
import com.brisatra.core.internal.api.ApiAccess
import com.brisatra.core.listeners.BrisatraListener
import java.util.HashMap
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.core.internal.network.api.DocumentService
import brisatra.internal.core.documents.model.DocumentData

object BrisatraIdModelsService {
    /**
     * Keyed by UUID and written only by DocumentOnUuidHandler after a download completes without
     * error.
     */
    @JvmField
    val documentCache: MutableMap<String, List<DocumentData>> = HashMap()

    /**
     * Downloads information for document models.
     *
     * @param listener Callback for success or failure.
     */
    @JvmOverloads
    @JvmStatic
    fun downloadDocumentModelInformation(countryCodes : List<String>? = null, listener: BrisatraListener<List<DocumentData>>) {
        // If no licence info is set, both the token and the identifier are sent as null.
        val licenceInfo = BrisatraLicenceHelper.licenceInfo
        val licenceToken = licenceInfo?.token
        val identifier = licenceInfo?.identifier

        var countries: List<DocumentData> = listOf()
        GlobalScope.launch {
            val service = ApiAccess.api.create(DocumentService::class.java)
            // joinToString uses its default ", " separator, so ["DE", "FR"] becomes "DE, FR", and
            // a null country list sends null; a null response becomes an empty list.
            countries = service.fetchDocuments(
                licenceToken,
                identifier,
                null,
                countryCodes?.joinToString(),
                null,
                null,
                null
            ) ?: listOf()
        }.invokeOnCompletion { CountriesHandler(listener) { countries }.handleResult(it) }
    }

    /**
     * Fetches document models based on MRZ data.
     *
     * @param mrzStart The start of the MRZ line.
     * @param listener Callback for success or failure.
     */
    fun fetchDocumentModels(mrzStart: String?, countryCodes: List<String>?, listener: BrisatraListener<List<DocumentData>>) {
        // Same flow as downloadDocumentModelInformation, but it also sends mrzStart and true in
        // the last argument, and a null response stays null until CountriesHandler turns it into
        // an empty list.
        val licenceInfo = BrisatraLicenceHelper.licenceInfo
        val licenceToken = licenceInfo?.token
        val identifier = licenceInfo?.identifier
        var countries: List<DocumentData>? = null


        GlobalScope.launch {
            countries = ApiAccess.api.create(DocumentService::class.java)
                .fetchDocuments(
                    licenceToken,
                    identifier,
                    null,
                    countryCodes?.joinToString(),
                    mrzStart,
                    null,
                    true
                )
        }.invokeOnCompletion { CountriesHandler(listener) { countries }.handleResult(it) }
    }

    /**
     * Downloads the document models for a UUID and caches them.
     *
     * @param uuid The UUID of the document.
     * @param listener Callback for success or failure.
     */
    fun downloadDocumentOnUUID(uuid: String, listener: BrisatraListener<List<DocumentData>>) {
        val licenceInfo = BrisatraLicenceHelper.licenceInfo
        val licenceToken = licenceInfo?.token
        val identifier = licenceInfo?.identifier
        var documents: List<DocumentData>? = null

        GlobalScope.launch {
            // Sends only the uuid as a filter, with no country codes or MRZ start.
            documents = ApiAccess.api.create(DocumentService::class.java)
                .fetchDocuments(licenceToken, identifier, uuid, null, null, null, null)
        }.invokeOnCompletion { DocumentOnUuidHandler(listener, { documents }, uuid).handleResult(it) }
    }

    /**
     * Fetches all countries in the language of the device.
     *
     * @param listener Callback for success or failure.
     */
    fun fetchAllCountries(context: Context?, listener: BrisatraListener<List<DocumentData>>) {
        val licenceInfo = BrisatraLicenceHelper.licenceInfo
        val licenceToken = licenceInfo?.token
        val identifier = licenceInfo?.identifier
        var countries: List<DocumentData>? = null

        GlobalScope.launch {
            // With a null context no request is made, countries stays null, and the listener
            // receives an empty list.
            if (context != null) {
                val configuration = context.resources.configuration
                // On API 24 and above the first entry of the locale list is used; older versions
                // read the single locale field.
                val userLocale =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0]
                    else configuration.locale

                // Only the language code is sent, so a German locale sends "de" whatever its
                // region.
                val language = userLocale.language
                countries = ApiAccess.api.create(DocumentService::class.java)
                    .fetchCountries(licenceToken, identifier = identifier, language = language)
            }
        }.invokeOnCompletion { CountriesHandler(listener) { countries }.handleResult(it) }
    }
}
