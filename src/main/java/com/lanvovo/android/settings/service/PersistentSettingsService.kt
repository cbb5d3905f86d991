/*
 * Declares Retrofit calls that read and update the account's persistent settings and set or clear
 * its unavailability setting. All are suspend functions, so they must be called from a coroutine.
 */
package com.lanvovo.android.settings.service

import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface PersistentSettingsService {

    /**
     * Retrieval and update return the decoded body type rather than Response, so a non-2xx status
     * surfaces as a thrown exception instead of a returned value.
     */
    @GET("/api/{api}/account/persistent_settings")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrievePersistentSettings() : Protos.PersistentSettingsResponse

    @POST("/api/{api}/account/persistent_settings")
    @Headers("x-lanvovo-uid: ")
    suspend fun updatePersistentSettings(
        @Body request : Protos.PersistentSettingsUpdateRequest
    ) : Protos.PersistentSettingsResponse

    /**
     * Set and delete return a Response with no body, so callers inspect only the status.
     */
    @POST("/api/{api}/account/persistent_settings/unavailability")
    @Headers("x-lanvovo-uid: ")
    suspend fun setUnavailabilitySettings(
        @Body request: ContactsProto.UnavailabilitySetting
    ) : Response<Void>

    @DELETE("/api/{api}/account/persistent_settings/unavailability")
    @Headers("x-lanvovo-uid: ")
    suspend fun deleteUnavailabilitySettings() : Response<Void>
}
