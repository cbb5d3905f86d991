/*
 * Declares a Retrofit call that GETs one team's encrypted key bundle, with the team id filled into
 * the path.
 */
package com.lanvovo.android.teams.service

import com.lanvovo.broker.KeyProtos
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface TeamService {
    @Headers(value = ["x-lanvovo-uid: "])
    @GET("/api/{api}/team/{team_id}/keys")
    suspend fun retrieveTeamKeys(@Path("team_id") teamId: Long): KeyProtos.EncryptedKeyBundle
}
