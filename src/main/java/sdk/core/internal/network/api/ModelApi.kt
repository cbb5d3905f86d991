/*
 * Retrofit declarations of the model service's two GET endpoints, both filtered by SDK ids and
 * optionally by country.
 */
package sdk.core.internal.network.api

import com.brisatra.core.internal.api.ApiAccess
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import sdk.core.internal.network.model.NeuralCountry
import sdk.core.internal.network.model.NeuralModel

/** The model service: document classifiers by country and the countries that have one. */
internal interface ModelApi {
    /**
     * sdkIds is required; a null country is left out of the query, and null headers are not sent.
     */
    @GET("models/countries")
    suspend fun fetchCountries(
        @Header("Authorization") token: String?,
        @Header(ApiAccess.APP_IDENTIFIER_HEADER) identifier: String?,
        @Query("sdk_ids") sdkIds: String,
        @Query("country") country: String?,
    ): List<NeuralCountry>?

    @GET("models")
    suspend fun fetchModels(
        @Header("Authorization") token: String?,
        @Header(ApiAccess.APP_IDENTIFIER_HEADER) identifier: String?,
        @Query("sdk_ids") sdkIds: String,
        @Query("country") country: String?,
    ): List<NeuralModel>?
}
