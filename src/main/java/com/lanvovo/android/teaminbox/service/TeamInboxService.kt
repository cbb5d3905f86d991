/*
 * Declares a Retrofit call that POSTs a protobuf create-team request and suspends until the team
 * profile is returned.
 */
package com.lanvovo.android.teaminbox.service

import com.lanvovo.protocol.TeamsProto
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TeamInboxService {
    @Headers(value = ["x-lanvovo-uid: "])
    @POST("/api/{api}/team")
    suspend fun createTeam(@Body request: TeamsProto.CreateTeam.Request): TeamsProto.TeamProfile
}
