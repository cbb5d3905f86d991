/*
 * Retrofit declarations of the document service's GET endpoints; each call suspends until the
 * parsed list arrives, and the list may be null.
 */
package sdk.core.internal.network.api

import brisatra.internal.core.documents.model.DocumentData
import com.brisatra.core.internal.api.ApiAccess
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The document service: document models by uuid, countries or MRZ start, and the countries it knows. */
internal interface DocumentService {
    /**
     * Retrofit leaves null query values out of the URL and sends no header for a null value, so
     * callers pass only the filters they need.
     */
    @GET("documents")
    suspend fun fetchDocuments(
        @Header("Authorization") token: String?,
        @Header(ApiAccess.APP_IDENTIFIER_HEADER) identifier: String?,
        @Query("uuid") uuid: String?,
        @Query("countries") countries: String?,
        @Query("mrz_start") mrzStart: String?,
        @Query("type") type: String?,
        @Query("with_zones") withZones: Boolean?,
    ): List<DocumentData>?

    @GET("countries")
    suspend fun fetchCountries(
        @Header("Authorization") token: String?,
        @Header(ApiAccess.APP_IDENTIFIER_HEADER) identifier: String?,
        @Query("language") language: String,
    ): List<DocumentData>?
}
