/*
 * Declares the Retrofit API for network feeds: reading, searching and clearing recent case
 * searches, fetching global and per-category feeds, joining a network, marking the feed seen,
 * reading the network header and settings, muting topics, and accepting terms. Request and
 * response bodies are protobuf message types, so the Retrofit instance needs a converter that can
 * read and write them.
 */
package com.lanvovo.android.network.service

import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.FeedProto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Each call sends the x-lanvovo-uid header. Endpoints typed as Response return HTTP errors as a
 * value, while endpoints returning a body type throw HttpException on non-2xx responses.
 */
interface NetworkService {

    /**
     * This endpoint and clearRecentCases share one path, and only the HTTP verb separates reading
     * the recent list from deleting it.
     */
    @GET("/api/1/network/{networkId}/feed/search/recent")
    @Headers("x-lanvovo-uid: ")
    suspend fun recentFeedCases(@Path("networkId") networkId: Long): Response<CasesProto.CaseSearchResponse>

    /**
     * Response<Void> carries no parsed body, so the caller can only check the status code to learn
     * whether the list was cleared.
     */
    @DELETE("/api/1/network/{networkId}/feed/search/recent")
    @Headers("x-lanvovo-uid: ")
    suspend fun clearRecentCases(@Path("networkId") networkId: Long): Response<Void>

    @POST("/api/1/network/{networkId}/feed/search")
    @Headers("x-lanvovo-uid: ")
    suspend fun searchFeed(
        @Path("networkId") networkId: Long,
        @Body request: CasesProto.CaseSearchRequest,
    ): Response<CasesProto.CaseSearchResponse>

    /**
     * Unlike retrieveNetworkCategoryFeed, this feed is not scoped to a network or category, though
     * both post the same FeedRequest type.
     */
    @POST("/api/1/feed")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveFeed(@Body request: FeedProto.FeedRequest): FeedProto.FeedResponse

    /**
     * networkId is a String here, while the other endpoints take a Long, and the join details
     * travel in the body next to the path id.
     */
    @POST("/api/4/network/{networkId}/join")
    @Headers("x-lanvovo-uid: ")
    suspend fun joinNetwork(@Body request: ContactsProto.Networks.JoinRequest, @Path("networkId") networkId: String): Response<Void>

    @POST("/api/1/feed/seen")
    @Headers("x-lanvovo-uid: ")
    suspend fun markFeedAsSeen(@Body request: FeedProto.FeedSeenRequest): Response<Void>

    @POST("/api/{api}/network/{network_id}/feed/{category_id}")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveNetworkCategoryFeed(
        @Body request: FeedProto.FeedRequest,
        @Path("network_id") networkId: Long,
        @Path("category_id") categoryId: Long,
    ): FeedProto.FeedResponse

    @GET("/api/{api}/network/{network_id}/header")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveNetworkHeader(@Path("network_id") networkId: Long): FeedProto.NetworkHeaderResponse

    @GET("/api/{api}/network/{networkId}/settings")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveNetworkNotificationSettings(@Path("networkId") networkId: Long): FeedProto.NetworkSettings

    /**
     * With no return type, the caller learns that a mute failed only through a thrown exception.
     */
    @POST("/api/{api}/network/{networkId}/settings/mute/{topicId}")
    @Headers("x-lanvovo-uid: ")
    suspend fun muteNetworkTopic(
        @Path("networkId") networkId: Long,
        @Path("topicId") topicId: Long,
    )

    @POST("/api/{api}/network/{networkId}/settings/unmute/{topicId}")
    @Headers("x-lanvovo-uid: ")
    suspend fun unmuteNetworkTopic(
        @Path("networkId") networkId: Long,
        @Path("topicId") topicId: Long,
    )

    /**
     * A rejected acceptance arrives as a non-successful Response, not as an exception.
     */
    @POST("/api/1/network/{networkId}/terms/accept")
    @Headers("x-lanvovo-uid: ")
    suspend fun acceptNetworkTerms(@Path("networkId") networkId: Long): Response<Void>
}
