/*
 * Retrofit API for contact, wall and group search plus the network listing; all four are suspend
 * calls sending the same fixed uid header.
 */
package com.lanvovo.android.service

import com.lanvovo.protocol.nano.ContactsProto
import com.lanvovo.protocol.nano.HistoryProtos
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface SearchService {

    @POST("/api/{api}/contacts/search")
    @Headers("x-lanvovo-uid: ")
    suspend fun search(@Body request: ContactsProto.Search.Request): Response<ContactsProto.Search.Response>

    /**
     * Returning the body type directly, as groupSearch also does, makes Retrofit throw
     * HttpException on a non-2xx status instead of returning a Response.
     */
    @POST("/api/{api}/wall/search")
    @Headers("x-lanvovo-uid: ")
    suspend fun wallSearch(@Body request: HistoryProtos.WallSearchRequest): HistoryProtos.HistoryMessages

    @GET("/api/{api}/spaces/lanvovo_network")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveLanvovoNetwork(): Response<ContactsProto.Search.Response>

    @POST("/api/{api}/group/search")
    @Headers("x-lanvovo-uid: ")
    suspend fun groupSearch(@Body request: ContactsProto.Search.Request): ContactsProto.Search.Response
}
