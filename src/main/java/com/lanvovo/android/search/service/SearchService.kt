/*
 * Declares Retrofit endpoints that POST protobuf contact-search requests and return the matching
 * response type; both are suspend functions, so callers must invoke them from a coroutine.
 */
package com.lanvovo.android.search.service

import com.lanvovo.protocol.ContactsProto
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SearchService {
    @Headers("x-lanvovo-uid: ")
    @POST("/api/{api}/contacts/search")
    suspend fun search(
        @Body request: ContactsProto.Search.Request
    ): ContactsProto.Search.Response

    /**
     * Fixed to the version 3 path, pairing with the SearchV3 message types.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/3/contacts/search")
    suspend fun searchV3(
        @Body request: ContactsProto.SearchV3.Request
    ): ContactsProto.SearchV3.Response
}
