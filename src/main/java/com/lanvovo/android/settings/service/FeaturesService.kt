/*
 * Declares a Retrofit call that posts a feature-modification protobuf request and gets back only
 * an HTTP response with no body.
 */
package com.lanvovo.android.settings.service

import com.lanvovo.protocol.Protos
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FeaturesService {

    @POST("/api/{api}/feature/override")
    @Headers("x-lanvovo-uid: ")
    suspend fun featureOverride(
        @Body request: Protos.Bootstrap.ModifyFeatureRequest
    ) : Response<Void>

}
