/*
 * Declares a Retrofit suspend endpoint. Each send posts one BeaconEvent as the body and passes the
 * token and the app identifier as request headers.
 */
package com.brisatra.internal.network.beacon

import com.brisatra.core.internal.api.ApiAccess
import com.brisatra.core.internal.model.BeaconEvent
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Reports scan events to the backend. */
internal interface BeaconApi {
    @POST("beacon")
    suspend fun send(@Body beacon: BeaconEvent, @Header("Authorization") token: String, @Header(ApiAccess.APP_IDENTIFIER_HEADER) identifier: String)
}
