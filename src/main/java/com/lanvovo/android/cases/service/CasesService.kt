/*
 * Declares the Retrofit contract for the case and space endpoints. Retrofit builds the client at
 * runtime, and each suspend function is called from a coroutine and maps its parameters onto one
 * HTTP request. Every path starts with a slash, so Retrofit resolves it against the host root of
 * the base URL and ignores any path the base URL carries. Methods returning Response<T> return
 * every status code for the caller to check. Methods returning a bare type yield only the decoded
 * body and throw HttpException on a non-2xx status.
 */
package com.lanvovo.android.cases.service

import com.lanvovo.protocol.CasesProto.BookmarkCaseResponse
import com.lanvovo.protocol.CasesProto.CaseAccessOverview
import com.lanvovo.protocol.CasesProto.CaseFeedbackRequest
import com.lanvovo.protocol.CasesProto.CaseFollowUpRequest
import com.lanvovo.protocol.CasesProto.CaseHeader
import com.lanvovo.protocol.CasesProto.CaseMessage
import com.lanvovo.protocol.CasesProto.CaseSearchRequest
import com.lanvovo.protocol.CasesProto.CaseSearchResponse
import com.lanvovo.protocol.CasesProto.CaseViewResponse
import com.lanvovo.protocol.CasesProto.CreateCaseRequest
import com.lanvovo.protocol.CasesProto.CreateCaseResponse
import com.lanvovo.protocol.CasesProto.MultiCaseRequest
import com.lanvovo.protocol.CasesProto.ReactionInfo
import com.lanvovo.protocol.CasesProto.ReactionRequest
import com.lanvovo.protocol.CasesProto.ReadCaseRequest
import com.lanvovo.protocol.SpacesProto.SpacesResponse
import com.lanvovo.protocol.SpacesProto.TileCaseListRequest
import com.lanvovo.protocol.SpacesProto.TileCaseListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint carries the same x-lanvovo-uid header, so a new endpoint should declare it as well
 * to match the rest.
 */
interface CasesService {
    /**
     * Takes no parameters. On a non-2xx status the Response is still returned but body() is null,
     * so callers check isSuccessful before reading it.
     */
    @Headers("x-lanvovo-uid: ")
    @GET("/api/4/spaces")
    suspend fun getSpaces(): Response<SpacesResponse>

    /**
     * tileId is formatted into the path and the request is serialized as the body.
     * retrieveDraftList uses the same path with GET and no body, and returns the same response
     * type.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/tile/{tileId}/cases")
    suspend fun retrieveCaseList(
        @Path("tileId") tileId: Long,
        @Body request: TileCaseListRequest,
    ): Response<TileCaseListResponse>

    /**
     * Returns CaseHeader directly, so a failure status surfaces as an HttpException thrown from
     * this call rather than as a value.
     */
    @Headers("x-lanvovo-uid: ")
    @GET("/api/4/cases/{caseId}/header")
    suspend fun retrieveCaseHeader(
        @Path("caseId") caseId: String,
    ): CaseHeader

    /**
     * Retrofit URL-encodes both context and caseId, so a caseId containing a slash stays a single
     * encoded path segment.
     */
    @Headers("x-lanvovo-uid: ")
    @GET("/api/4/cases/{caseId}")
    suspend fun retrieveCaseDetails(
        @Path("caseId") caseId: String,
        @Query("context") context: String
    ): Response<CaseViewResponse>

    /**
     * Parameter order does not matter: caseId is bound into the path by name and the request
     * becomes the body. With Response<Void> only the status is usable.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/feedback")
    suspend fun feedback(
        @Body request: CaseFeedbackRequest,
        @Path("caseId") caseId: String
    ): Response<Void>

    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/read")
    suspend fun read(
        @Body request: ReadCaseRequest,
        @Path("caseId") caseId: String
    ): Response<Void>

    /**
     * Works on a tile rather than a case, sending a MultiCaseRequest body.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/tile/{tileId}/seen")
    suspend fun seen(
        @Body request: MultiCaseRequest,
        @Path("tileId") tileId: Long
    ): Response<Void>

    /**
     * Sends a POST with no body, so the tile id in the path is the whole request. unMute has the
     * same shape.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/tile/{tileId}/mute")
    suspend fun mute(
        @Path("tileId") tileId: Long
    ): Response<Void>

    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/tile/{tileId}/unmute")
    suspend fun unMute(
        @Path("tileId") tileId: Long
    ): Response<Void>

    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/bookmark")
    suspend fun bookmark(
        @Path("caseId") caseId: String
    ): Response<BookmarkCaseResponse>


    /**
     * Same path as bookmark, but uses DELETE and returns no decoded body.
     */
    @Headers("x-lanvovo-uid: ")
    @DELETE("/api/4/cases/{caseId}/bookmark")
    suspend fun deleteBookmark(
        @Path("caseId") caseId: String
    ): Response<Void>

    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/followup")
    suspend fun followup(
        @Body request: CaseFollowUpRequest,
        @Path("caseId") caseId: String
    ): Response<Void>


    /**
     * Posts a CaseMessage and decodes a CaseMessage from the response body.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/reply")
    suspend fun reply(
        @Body request: CaseMessage,
        @Path("caseId") caseId: String
    ): Response<CaseMessage>

    @Headers("x-lanvovo-uid: ")
    @GET("/api/4/spaces/tile/{tileId}/search/recent")
    suspend fun recentCases(
        @Path("tileId") tileId: Long
    ): Response<CaseSearchResponse>


    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/tile/{tileId}/search")
    suspend fun searchCases(
        @Path("tileId") tileId: Long,
        @Body request: CaseSearchRequest
    ): Response<CaseSearchResponse>

    /**
     * Shares its request and response types with searchCases, but is keyed by caseId instead of
     * tileId.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/search_for_mention")
    suspend fun searchCasesForMention(
        @Path("caseId") caseId: String,
        @Body request: CaseSearchRequest
    ): Response<CaseSearchResponse>

    /**
     * Same path as recentCases, with DELETE and no body.
     */
    @Headers("x-lanvovo-uid: ")
    @DELETE("/api/4/spaces/tile/{tileId}/search/recent")
    suspend fun clearRecentCases(
        @Path("tileId") tileId: Long
    ): Response<Void>

    /**
     * generation_ts is appended as a query string even though this is a POST with no body.
     * clearCasesTabBadge works the same way.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/network/seen")
    suspend fun clearNetworkTabBadge(
        @Query("generation_ts") generationTs: Long
    ): Response<Void>


    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/cases/seen")
    suspend fun clearCasesTabBadge(
        @Query("generation_ts") generationTs: Long
    ): Response<Void>

    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases")
    suspend fun createCase(
        @Body request: CreateCaseRequest,
    ): Response<CreateCaseResponse>

    /**
     * Shares its request and response types with createCase and differs only in its path.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/drafts")
    suspend fun createDraft(
        @Body request: CreateCaseRequest,
    ): Response<CreateCaseResponse>


    @GET("/api/4/spaces/tile/{tileId}/cases")
    @Headers("x-lanvovo-uid: ")
    suspend fun retrieveDraftList(
        @Path("tileId") tileId: Long
    ): Response<TileCaseListResponse>

    @Headers("x-lanvovo-uid: ")
    @DELETE("/api/4/cases/drafts/{caseId}")
    suspend fun deleteDraft(
        @Path("caseId") caseId: String
    ): Response<Void>

    /**
     * Targets the case path, while deleteDraft targets the drafts path.
     */
    @Headers("x-lanvovo-uid: ")
    @DELETE("/api/4/cases/{caseId}")
    suspend fun deleteCase(
        @Path("caseId") caseId: String
    ): Response<Void>

    /**
     * Returns ReactionInfo directly, so a failure status throws HttpException.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/react")
    suspend fun react(
        @Path("caseId") caseId: String,
        @Body request: ReactionRequest
    ): ReactionInfo


    @Headers("x-lanvovo-uid: ")
    @HTTP(method = "DELETE", path = "/api/4/cases/{caseId}/react", hasBody = true)
    suspend fun removeReact(
        @Path("caseId") caseId: String,
        @Body request: ReactionRequest
    ): ReactionInfo

    @Headers("x-lanvovo-uid: ")
    @GET("/api/4/cases/{caseId}/access_overview")
    suspend fun getAccessOverview(
        @Path("caseId") caseId: String
    ): Response<CaseAccessOverview>

    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/cases/{caseId}/replies/{replyId}/react")
    suspend fun addReactionToReply(
        @Path("caseId") caseId: String,
        @Path("replyId") replyId: String,
        @Body request: ReactionRequest
    ): ReactionInfo
    @Headers("x-lanvovo-uid: ")
    @HTTP(method = "DELETE", path = "/api/4/cases/{caseId}/replies/{replyId}/react", hasBody = true)
    suspend fun removeReactionFromReply(
        @Path("caseId") caseId: String,
        @Path("replyId") replyId: String,
        @Body request: ReactionRequest
    ): ReactionInfo

    /**
     * sectionId is substituted into the spaces path, and no body is sent.
     */
    @Headers("x-lanvovo-uid: ")
    @POST("/api/4/spaces/{sectionId}/terms/accept")
    suspend fun acceptSpacesSectionTerms(
        @Path("sectionId") sectionId: Long,
    ): Response<Void>
}
